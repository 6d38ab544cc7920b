package unnamed;

// Placeholder: handed to StreamStatusLauncher kind 0, which no code starts.
public final class FrameChannel {
}
