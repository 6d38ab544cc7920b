// Stand-in for Compose UI's Constraints value class and its factory functions, with Compose's bit layout:
// focus in bits 0-1, minWidth from bit 2, minHeight after it (31 bits for both), maxWidth + 1 from bit 33 and
// maxHeight + 1 after it (0 = unbounded). The focus gives the wider field to the larger dimension.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Constraints {
    public static final int Infinity = Integer.MAX_VALUE;

    public final long value;

    public Constraints(long value) {
        this.value = value;
    }

    // Bits of the width fields for focus 0..3; the height fields get the rest of 31.
    private static final int[] WIDTH_BITS = {13, 15, 16, 18};

    private static int widthBits(long value) {
        return WIDTH_BITS[(int) (value & 3)];
    }

    public static int minWidth(long value) {
        return (int) (value >>> 2) & ((1 << widthBits(value)) - 1);
    }

    public static int minHeight(long value) {
        int bits = widthBits(value);
        return (int) (value >>> (2 + bits)) & ((1 << (31 - bits)) - 1);
    }

    public static int maxWidth(long value) {
        int width = (int) (value >>> 33) & ((1 << widthBits(value)) - 1);
        return width == 0 ? Infinity : width - 1;
    }

    public static int maxHeight(long value) {
        int bits = widthBits(value);
        int height = (int) (value >>> (33 + bits)) & ((1 << (31 - bits)) - 1);
        return height == 0 ? Infinity : height - 1;
    }

    private static int bitsNeeded(int size) {
        return size < 0x1FFF ? 13 : size < 0x7FFF ? 15 : size < 0xFFFF ? 16 : size < 0x3FFFF ? 18 : 255;
    }

    public static long createConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int widthBits = bitsNeeded(maxWidth == Infinity ? minWidth : maxWidth);
        int heightBits = bitsNeeded(maxHeight == Infinity ? minHeight : maxHeight);
        if (widthBits + heightBits > 31) {
            Intrinsics.throwIllegalArgument("Can't represent a width of " + maxWidth + " and height of " + maxHeight + " in Constraints");
        }
        long focus = widthBits == 13 ? 0 : widthBits == 15 ? 1 : widthBits == 16 ? 2 : 3;
        int minHeightOffset = 2 + widthBits;
        long maxWidthValue = maxWidth == Infinity ? 0 : maxWidth + 1;
        long maxHeightValue = maxHeight == Infinity ? 0 : maxHeight + 1;
        return focus | ((long) minWidth << 2) | (maxWidthValue << 33)
            | ((long) minHeight << minHeightOffset) | (maxHeightValue << (minHeightOffset + 31));
    }

    public static long constraintsOf(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        if (maxWidth < minWidth) {
            Intrinsics.throwIllegalArgument("maxWidth must be >= than minWidth");
        }
        if (maxHeight < minHeight) {
            Intrinsics.throwIllegalArgument("maxHeight must be >= than minHeight");
        }
        if (minWidth < 0 || minHeight < 0) {
            Intrinsics.throwIllegalArgument("minWidth and minHeight must be >= 0");
        }
        return createConstraints(minWidth, maxWidth, minHeight, maxHeight);
    }
}
