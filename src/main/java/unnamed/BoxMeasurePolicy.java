package unnamed;

import java.util.List;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Sizes the box to its largest child, never below the minimum constraints. matchParentSize
 * children take on the resulting size rather than contributing to it.
 */
public final class BoxMeasurePolicy implements LayoutPolicy {
    public final BoxAlignment alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(BoxAlignment alignment, boolean z) {
        this.alignment = alignment;
        this.propagateMinConstraints = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoxMeasurePolicy)) {
            return false;
        }
        BoxMeasurePolicy boxMeasurePolicy = (BoxMeasurePolicy) obj;
        if (this.alignment.equals(boxMeasurePolicy.alignment) && this.propagateMinConstraints == boxMeasurePolicy.propagateMinConstraints) {
            return true;
        }
        return false;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List list, long j) {
        MeasureResult result;
        int validWidth;
        int height;
        PlaceableHandle placeable;
        long j2;
        boolean matchParent;
        // With no children, the size is the minimum constraints.
        if (list.isEmpty()) {
            return scope.layout(Constraints.minWidth(j), Constraints.minHeight(j), MapsKt.emptyMap(), new PlacementLambda((byte) 18));
        }
        // When false, children may measure smaller than the box's own minimum.
        if (this.propagateMinConstraints) {
            j2 = j;
        } else {
            // Drop the minimum width and height
            j2 = j & -8589934589L;
        }
        int width = 0;
        if (list.size() == 1) {
            Measurable measurable = (Measurable) list.get(0);
            Object parentData = measurable.parentData();
            BoxChildData childData = null;
            if (parentData instanceof BoxChildData) {
                childData = (BoxChildData) parentData;
            }
            // A lone child without matchParentSize sets the size, raised to the minimums where it
            // is smaller.
            if (!(childData != null ? childData.matchParentSize : false)) {
                placeable = measurable.measure(j2);
                int max = Math.max(Constraints.minWidth(j), placeable.width);
                height = Math.max(Constraints.minHeight(j), placeable.height);
                width = max;
            } else {
                // A lone matchParentSize child is measured at exactly the minimum size. Negative
                // minimums are rejected first.
                int j4 = Constraints.minWidth(j);
                int i2 = Constraints.minHeight(j);
                if (j4 >= 0) {
                    validWidth = 1;
                } else {
                    validWidth = 0;
                }
                if ((validWidth & (i2 < 0 ? 0 : 1)) == 0) {
                    Intrinsics.throwIllegalArgument("width and height must be >= 0");
                }
                height = i2;
                width = j4;
                placeable = measurable.measure(Constraints.createConstraints(j4, j4, i2, i2));
            }
            result = scope.layout(width, height, MapsKt.emptyMap(), new SingleChildPlacer(placeable, measurable, scope, width, height, this));
        } else {
            PlaceableHandle[] placeables = new PlaceableHandle[list.size()];
            Ref.IntRef widthRef = new Ref.IntRef();
            widthRef.element = Constraints.minWidth(j);
            Ref.IntRef heightRef = new Ref.IntRef();
            heightRef.element = Constraints.minHeight(j);
            int size = list.size();
            int hasMatchParent = 0;
            // In the first pass only ordinary children grow the size. matchParentSize slots in
            // placeables stay null until the second pass.
            for (int i4 = 0; i4 < size; i4++) {
                Measurable measurable = (Measurable) list.get(i4);
                Object parentData = measurable.parentData();
                BoxChildData childData = null;
                if (parentData instanceof BoxChildData) {
                    childData = (BoxChildData) parentData;
                }
                if (!(childData != null ? childData.matchParentSize : false)) {
                    PlaceableHandle measured = measurable.measure(j2);
                    placeables[i4] = measured;
                    widthRef.element = Math.max(widthRef.element, measured.width);
                    heightRef.element = Math.max(heightRef.element, measured.height);
                } else {
                    hasMatchParent = 1;
                }
            }
            // The second pass runs once the size is final, so matchParentSize children are
            // measured against it and every placeable slot gets filled.
            if (hasMatchParent != 0) {
                int i5 = widthRef.element;
                // An unbounded width gets a lower bound of 0 instead of Integer.MAX_VALUE. Height
                // is treated the same way.
                if (i5 == Integer.MAX_VALUE) {
                    i5 = 0;
                }
                int i6 = heightRef.element;
                if (i6 == Integer.MAX_VALUE) {
                    i6 = 0;
                }
                // Children of 100x50 and 80x120 with zero minimums give a 100x120 box, so
                // matchParentSize children get exactly 100 by 120.
                long matchConstraints = Constraints.constraintsOf(i5, widthRef.element, i6, heightRef.element);
                int size2 = list.size();
                for (int i7 = 0; i7 < size2; i7++) {
                    Measurable measurable = (Measurable) list.get(i7);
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
                        placeables[i7] = measurable.measure(matchConstraints);
                    }
                }
            }
            result = scope.layout(widthRef.element, heightRef.element, MapsKt.emptyMap(), new MultiChildPlacer(placeables, list, scope, widthRef, heightRef, this, (byte) 0));
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields equals compares, so equal policies hash alike.
        return Boolean.hashCode(this.propagateMinConstraints) + (this.alignment.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BoxMeasurePolicy(alignment=" + this.alignment + ", propagateMinConstraints=" + this.propagateMinConstraints + ")";
    }
}
