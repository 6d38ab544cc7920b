// Stand-in for media3's MediaItem: the URI of one item to play.
package unnamed;

public final class MediaItem {
    public final String uri;

    private MediaItem(final String uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(final String uri) {
        return new MediaItem(uri);
    }
}
