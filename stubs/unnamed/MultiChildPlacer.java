// Stand-in for Compose foundation's box placement block for several children (kind 0 is the only kind used).
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class MultiChildPlacer implements Function1 {
    public final PlaceableHandle[] placeables;
    public final List measurables;
    public final MeasureScope scope;
    public final Ref.IntRef width;
    public final Ref.IntRef height;
    public final BoxMeasurePolicy policy;

    public MultiChildPlacer(PlaceableHandle[] placeables, List measurables, MeasureScope scope, Ref.IntRef width, Ref.IntRef height, BoxMeasurePolicy policy, byte kind) {
        this.placeables = placeables;
        this.measurables = measurables;
        this.scope = scope;
        this.width = width;
        this.height = height;
        this.policy = policy;
    }

    @Override
    public Object invoke(Object placementScope) {
        for (int i = 0; i < placeables.length; i++) {
            SingleChildPlacer.placeInBox((PlacementScope) placementScope, placeables[i], (Measurable) measurables.get(i),
                scope.getLayoutDirection(), width.element, height.element, policy.alignment);
        }
        return Unit.INSTANCE;
    }
}
