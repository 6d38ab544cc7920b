// Stand-in for Compose foundation's box placement block for one child; placeInBox places a child by its own
// alignment, else by the box's.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SingleChildPlacer implements Function1 {
    public final PlaceableHandle placeable;
    public final Measurable measurable;
    public final MeasureScope scope;
    public final int width;
    public final int height;
    public final BoxMeasurePolicy policy;

    public SingleChildPlacer(PlaceableHandle placeable, Measurable measurable, MeasureScope scope, int width, int height, BoxMeasurePolicy policy) {
        this.placeable = placeable;
        this.measurable = measurable;
        this.scope = scope;
        this.width = width;
        this.height = height;
        this.policy = policy;
    }

    @Override
    public Object invoke(Object placementScope) {
        placeInBox((PlacementScope) placementScope, placeable, measurable, scope.getLayoutDirection(), width, height, policy.alignment);
        return Unit.INSTANCE;
    }

    public static void placeInBox(PlacementScope scope, PlaceableHandle placeable, Measurable measurable, LayoutDirection layoutDirection, int width, int height, BoxAlignment boxAlignment) {
        Object parentData = measurable.parentData();
        BoxAlignment alignment = boxAlignment;
        if (parentData instanceof BoxChildData && ((BoxChildData) parentData).alignment != null) {
            alignment = ((BoxChildData) parentData).alignment;
        }
        long position = alignment.align(placeable.width, placeable.height, width, height, layoutDirection);
        scope.place(placeable, IntOffset.x(position), IntOffset.y(position));
    }
}
