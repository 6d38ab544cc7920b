// Stand-in for Compose UI's BiasAlignment: -1 is the start/top edge, 0 the centre, 1 the end/bottom edge.
package unnamed;

public final class BoxAlignment {
    public final float horizontalBias;
    public final float verticalBias;

    public BoxAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    // Returns the packed IntOffset of a width x height item inside a spaceWidth x spaceHeight area.
    public long align(int width, int height, int spaceWidth, int spaceHeight, LayoutDirection layoutDirection) {
        float bias = layoutDirection == LayoutDirection.Ltr ? horizontalBias : -horizontalBias;
        int x = Math.round((spaceWidth - width) / 2f * (1 + bias));
        int y = Math.round((spaceHeight - height) / 2f * (1 + verticalBias));
        return IntOffset.of(x, y);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BoxAlignment && ((BoxAlignment) obj).horizontalBias == horizontalBias
            && ((BoxAlignment) obj).verticalBias == verticalBias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(horizontalBias) * 31 + Float.hashCode(verticalBias);
    }
}
