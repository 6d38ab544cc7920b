// Stand-in for Compose UI's IntOffset value class: x in the high 32 bits, y in the low 32 bits.
package unnamed;

public final class IntOffset {
    public static long of(int x, int y) {
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }

    public static int x(long packed) {
        return (int) (packed >> 32);
    }

    public static int y(long packed) {
        return (int) packed;
    }
}
