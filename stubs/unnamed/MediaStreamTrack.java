// Stand-in for org.webrtc's MediaStreamTrack: one received track that can be switched on and off.
package unnamed;

public final class MediaStreamTrack {
    public final String kind;
    private boolean enabled = true;

    public MediaStreamTrack(final String kind) {
        this.kind = kind;
    }

    public boolean setEnabled(final boolean enabled) {
        this.enabled = enabled;
        return true;
    }

    public boolean enabled() {
        return enabled;
    }
}
