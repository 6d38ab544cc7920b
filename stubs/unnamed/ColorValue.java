// Stand-in for compose-ui's Color (packed: sRGB ARGB in the high 32 bits) and its constants.
package unnamed;

public final class ColorValue {
    public static final long transparent = 0L;
    public static final long black = 0xFF000000L << 32;

    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static long withAlpha(long color, float alpha) {
        long a = Math.round(alpha * 255.0F) & 0xFFL;
        return (color & ~(0xFFL << 56)) | (a << 56);
    }
}
