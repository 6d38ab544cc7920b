// Stand-in for Compose UI's MeasureScope: the receiver of a measure call; layout() makes its result.
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public class MeasureScope {
    public final LayoutDirection layoutDirection;

    public MeasureScope(LayoutDirection layoutDirection) {
        this.layoutDirection = layoutDirection;
    }

    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    public MeasureResult layout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return new MeasureResult(width, height, placementBlock, layoutDirection);
    }
}
