// Stand-in for Compose foundation's getAdjustedCoordinates: moves a handle position 1px up into its line.
package unnamed;

public final class CoordinateAdjust {
    public static long adjust(long position) {
        return PackedOffset.of(PackedOffset.x(position), PackedOffset.y(position) - 1f);
    }
}
