// Stand-in for Compose foundation's TextLayoutResultProxy over a one-line text of fixed-width characters
// (the text layout is the platform's); the inner text box sits at decorationOffset in the decoration box.
package unnamed;

public final class TextLayoutProxy {
    public final float charWidth;
    public final float lineHeight;
    public final long decorationOffset;

    public TextLayoutProxy(float charWidth, float lineHeight, long decorationOffset) {
        this.charWidth = charWidth;
        this.lineHeight = lineHeight;
        this.decorationOffset = decorationOffset;
    }

    public long translateInnerToDecoration(long position) {
        return PackedOffset.plus(position, decorationOffset);
    }

    public long translateDecorationToInner(long position) {
        return PackedOffset.minus(position, decorationOffset);
    }

    // The character boundary nearest to an inner position, within 0..length.
    public int getOffsetForPosition(long position, int length) {
        return Math.max(0, Math.min(length, Math.round(PackedOffset.x(position) / charWidth)));
    }

    // A selection handle stands at its offset's x on the bottom of the line.
    public long getHandleCoordinates(int offset) {
        return PackedOffset.of(offset * charWidth, lineHeight);
    }
}
