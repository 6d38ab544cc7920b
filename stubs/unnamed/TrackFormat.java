// Stand-in for media3's Format as an image decoder reads it: the tile grid of an image track (-1 = no value).
package unnamed;

public final class TrackFormat {
    public int tileCountHorizontal = -1;
    public int tileCountVertical = -1;
}
