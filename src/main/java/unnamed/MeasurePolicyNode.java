/*
 * A layout node that measures its only child with the incoming constraints, takes on exactly the
 * child's size, and leaves placement to a PlacementAction built with this node. The content and
 * clipped fields are not read here.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class MeasurePolicyNode extends ModifierNode implements LayoutModifierNode {
    public Function1 content;
    public boolean clipped;

    @Override
    public final boolean autoInvalidates() {
        return false;
    }

    @Override
    public final MeasureResult measure(final MeasureScope measure, final Measurable measurable, final long constraints) {
        final PlaceableHandle placeable = measurable.measure(constraints);

        return measure.layout(
            placeable.width,
            placeable.height,
            MapsKt.emptyMap(), new PlacementAction(this, placeable, (byte) 20)
        );
    }
}
