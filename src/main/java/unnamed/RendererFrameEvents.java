package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Renderer callbacks of the live view: the first frame stores the ms since the session started, and a new
 * frame size stores the aspect ratio, turned when the frame is rotated by 90 or 270 degrees.
 */
public final class RendererFrameEvents implements RendererCommon.RendererEvents {
    public final MutableState session;
    public final MutableState lastFrameAt;
    public final MutableState aspectRatio;

    public RendererFrameEvents(final MutableState session, final MutableState lastFrameAt, final MutableState aspectRatio) {
        this.session = session;
        this.lastFrameAt = lastFrameAt;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public void onFirstFrameRendered() {
        final StreamSession current = (StreamSession) session.getValue();
        final long now = System.currentTimeMillis();
        lastFrameAt.setValue(current != null ? now - current.startedAt : 0L);
    }

    @Override
    public void onFrameResolutionChanged(final int videoWidth, final int videoHeight, final int rotation) {
        if (videoWidth <= 0 || videoHeight <= 0) return;
        aspectRatio.setValue(rotation % 180 == 90 ? videoHeight / (float) videoWidth : videoWidth / (float) videoHeight);
    }
}
