package unnamed;

// The renderer the live stream is shown on.
public final class PlayerHandle {
    public final SurfaceViewRenderer renderer;

    public PlayerHandle(final SurfaceViewRenderer renderer) {
        this.renderer = renderer;
    }
}
