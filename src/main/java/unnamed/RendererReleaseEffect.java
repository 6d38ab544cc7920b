package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

import kotlin.jvm.functions.Function1;

// Releases the live renderer when the live view leaves the composition.
public final class RendererReleaseEffect implements Function1, DisposableEffectResult {
    public final SurfaceViewRenderer renderer;

    public RendererReleaseEffect(final SurfaceViewRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public Object invoke(final Object scope) {
        return this;
    }

    @Override
    public void dispose() {
        renderer.release();
    }
}
