package unnamed;

// Whether the live stream is connected.
public final class ConnectionFlag {
    public volatile boolean value;
}
