// Stand-in for Compose foundation's offset placement block (kind 20): places the child at the offset that
// the node's content gives; clipped makes it mirror in right-to-left layouts.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementAction implements Function1 {
    public final MeasurePolicyNode node;
    public final PlaceableHandle placeable;

    public PlacementAction(MeasurePolicyNode node, PlaceableHandle placeable, byte kind) {
        this.node = node;
        this.placeable = placeable;
    }

    @Override
    public Object invoke(Object placementScope) {
        PlacementScope scope = (PlacementScope) placementScope;
        long offset = (Long) node.content.invoke(scope);
        if (node.clipped) {
            scope.placeRelative(placeable, IntOffset.x(offset), IntOffset.y(offset));
        } else {
            scope.place(placeable, IntOffset.x(offset), IntOffset.y(offset));
        }
        return Unit.INSTANCE;
    }
}
