/*
 * The context is ignored, and every call returns the same renderer instance passed to the
 * constructor; no new view is built.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

// The live view shows the renderer itself.
public final class RendererViewFactory implements Function1 {
    public final SurfaceViewRenderer renderer;

    public RendererViewFactory(final SurfaceViewRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public Object invoke(final Object context) {
        return renderer;
    }
}
