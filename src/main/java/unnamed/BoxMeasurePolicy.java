/*
 * Measures and sizes a box layout whose children are stacked and placed by alignment. With no
 * children the box takes the minimum constraints. With one child the child is measured once. With
 * several children, a first pass sizes the box from children not marked matchParentSize, and a
 * second pass measures marked children to exactly that size. Placement goes to SingleChildPlacer
 * or MultiChildPlacer, which receive the alignment through this policy. equals and hashCode use
 * only the alignment and the flag.
 */
package unnamed;

import java.util.List;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BoxMeasurePolicy implements LayoutPolicy {
    public final BoxAlignment alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoxMeasurePolicy)) {
            return false;
        }
        BoxMeasurePolicy other = (BoxMeasurePolicy) obj;
        if (this.alignment.equals(other.alignment) && this.propagateMinConstraints == other.propagateMinConstraints) {
            return true;
        }
        return false;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        MeasureResult result;
        int validWidth;
        int height;
        PlaceableHandle placeable;
        long childConstraints;
        boolean matchParent;
        if (measurables.isEmpty()) {
            return scope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), MapsKt.emptyMap(), new PlacementLambda((byte) 18));
        }
        // When set, the incoming constraints pass through unchanged, so the minimum size is forced
        // on the children too.
        if (this.propagateMinConstraints) {
            childConstraints = constraints;
        } else {
            // Drop the minimum width and height
            childConstraints = constraints & -8589934589L;
        }
        int width = 0;
        if (measurables.size() == 1) {
            Measurable measurable = (Measurable) measurables.get(0);
            Object parentData = measurable.parentData();
            BoxChildData childData = null;
            if (parentData instanceof BoxChildData) {
                childData = (BoxChildData) parentData;
            }
            // Ordinary single child: the box is the larger of the min constraint and the child.
            // Example: min 100x0 with a 60x40 child gives a 100x40 box.
            if (!(childData != null ? childData.matchParentSize : false)) {
                placeable = measurable.measure(childConstraints);
                width = Math.max(Constraints.minWidth(constraints), placeable.width);
                height = Math.max(Constraints.minHeight(constraints), placeable.height);
            } else {
                // A lone matchParentSize child has no sibling to size against. The box takes the
                // min constraints and the child is measured to exactly that size. A negative
                // minimum throws.
                int minWidth = Constraints.minWidth(constraints);
                int minHeight = Constraints.minHeight(constraints);
                if (minWidth >= 0) {
                    validWidth = 1;
                } else {
                    validWidth = 0;
                }
                if ((validWidth & (minHeight < 0 ? 0 : 1)) == 0) {
                    Intrinsics.throwIllegalArgument("width and height must be >= 0");
                }
                height = minHeight;
                width = minWidth;
                placeable = measurable.measure(Constraints.createConstraints(minWidth, minWidth, minHeight, minHeight));
            }
            result = scope.layout(width, height, MapsKt.emptyMap(), new SingleChildPlacer(placeable, measurable, scope, width, height, this));
        } else {
            // Slots for matchParentSize children stay null after this loop and are filled in the
            // second pass. The running size starts at the min constraints and grows to the largest
            // measured child.
            PlaceableHandle[] placeables = new PlaceableHandle[measurables.size()];
            Ref.IntRef widthRef = new Ref.IntRef();
            widthRef.element = Constraints.minWidth(constraints);
            Ref.IntRef heightRef = new Ref.IntRef();
            heightRef.element = Constraints.minHeight(constraints);
            int size = measurables.size();
            int hasMatchParent = 0;
            for (int index = 0; index < size; index++) {
                Measurable measurable = (Measurable) measurables.get(index);
                Object parentData = measurable.parentData();
                BoxChildData childData = null;
                if (parentData instanceof BoxChildData) {
                    childData = (BoxChildData) parentData;
                }
                if (!(childData != null ? childData.matchParentSize : false)) {
                    PlaceableHandle measured = measurable.measure(childConstraints);
                    placeables[index] = measured;
                    widthRef.element = Math.max(widthRef.element, measured.width);
                    heightRef.element = Math.max(heightRef.element, measured.height);
                } else {
                    hasMatchParent = 1;
                }
            }
            // Second pass: marked children get exact constraints equal to the box size. Example: a
            // box of 200x120 measures each marked child as 200x120.
            if (hasMatchParent != 0) {
                int minWidth = widthRef.element;
                // If the size equals Integer.MAX_VALUE, the child's minimum becomes 0 instead of
                // that value.
                if (minWidth == Integer.MAX_VALUE) {
                    minWidth = 0;
                }
                int minHeight = heightRef.element;
                if (minHeight == Integer.MAX_VALUE) {
                    minHeight = 0;
                }
                long matchConstraints = Constraints.constraintsOf(minWidth, widthRef.element, minHeight, heightRef.element);
                int secondPassSize = measurables.size();
                for (int index = 0; index < secondPassSize; index++) {
                    Measurable measurable = (Measurable) measurables.get(index);
                    Object parentData = measurable.parentData();
                    BoxChildData childData = null;
                    if (parentData instanceof BoxChildData) {
                        childData = (BoxChildData) parentData;
                    }
                    if (childData != null) {
                        matchParent = childData.matchParentSize;
                    } else {
                        matchParent = false;
                    }
                    if (matchParent) {
                        placeables[index] = measurable.measure(matchConstraints);
                    }
                }
            }
            // The refs, not copies of their values, go to the placer, which reads the final box
            // size from them.
            result = scope.layout(widthRef.element, heightRef.element, MapsKt.emptyMap(), new MultiChildPlacer(placeables, measurables, scope, widthRef, heightRef, this, (byte) 0));
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal policies hash equally.
        return Boolean.hashCode(this.propagateMinConstraints) + (this.alignment.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BoxMeasurePolicy(alignment=" + this.alignment + ", propagateMinConstraints=" + this.propagateMinConstraints + ")";
    }
}
