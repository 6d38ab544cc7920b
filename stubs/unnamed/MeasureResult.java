// Stand-in for Compose UI's MeasureResult: the measured size and the block that places the children.
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Unlike Compose's MeasureResult, this class keeps no alignment lines.
 */
public class MeasureResult {
    public final int width;
    public final int height;
    public final Function1 placementBlock;
    public final LayoutDirection layoutDirection;

    public MeasureResult(int width, int height, Function1 placementBlock, LayoutDirection layoutDirection) {
        this.width = width;
        this.height = height;
        this.placementBlock = placementBlock;
        this.layoutDirection = layoutDirection;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void placeChildren() {
        placementBlock.invoke(new PlacementScope(width, layoutDirection));
    }
}
