// Stand-in for org.webrtc's SurfaceViewRenderer: it takes the frames of a video track and reports the
// first frame and each change of frame size to its RendererEvents; it draws nothing.
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

public final class SurfaceViewRenderer extends SurfaceView {
    private RendererCommon.RendererEvents events;
    private boolean firstFrameRendered;
    private int frameWidth;
    private int frameHeight;
    private int frameRotation;

    public SurfaceViewRenderer(final Context context) {
        super(context);
    }

    public void init(final EglBase.Context sharedContext, final RendererCommon.RendererEvents rendererEvents) {
        events = rendererEvents;
        firstFrameRendered = false;
    }

    public void setScalingType(final RendererCommon.ScalingType scalingType) {
    }

    public void setEnableHardwareScaler(final boolean enabled) {
    }

    public synchronized void onFrame(final int width, final int height, final int rotation) {
        if (events == null) return;
        if (!firstFrameRendered) {
            firstFrameRendered = true;
            events.onFirstFrameRendered();
        }
        if (width != frameWidth || height != frameHeight || rotation != frameRotation) {
            frameWidth = width;
            frameHeight = height;
            frameRotation = rotation;
            events.onFrameResolutionChanged(width, height, rotation);
        }
    }

    public synchronized void release() {
        events = null;
    }
}
