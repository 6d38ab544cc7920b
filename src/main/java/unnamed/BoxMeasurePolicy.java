package unnamed;

import java.util.List;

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
    public final LayoutResult measure(LayoutScope scope, List list, long j) {
        LayoutResult result;
        int validWidth;
        int height;
        PlacedItem placeable;
        long j2;
        boolean matchParent;
        // With no children, the size is the minimum constraints.
        if (list.isEmpty()) {
            return scope.layout(ConstraintsUtil.minWidth(j), ConstraintsUtil.minHeight(j), EmptyLinesMap.INSTANCE, new PlacementLambda((byte) 18));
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
            MeasurableItem measurable = (MeasurableItem) list.get(0);
            Object parentData = measurable.parentData();
            BoxChildData childData = null;
            if (parentData instanceof BoxChildData) {
                childData = (BoxChildData) parentData;
            }
            // A lone child without matchParentSize sets the size, raised to the minimums where it
            // is smaller.
            if (!(childData != null ? childData.matchParentSize : false)) {
                placeable = measurable.measure(j2);
                int max = Math.max(ConstraintsUtil.minWidth(j), placeable.width);
                height = Math.max(ConstraintsUtil.minHeight(j), placeable.height);
                width = max;
            } else {
                // A lone matchParentSize child is measured at exactly the minimum size. Negative
                // minimums are rejected first.
                int j4 = ConstraintsUtil.minWidth(j);
                int i2 = ConstraintsUtil.minHeight(j);
                if (j4 >= 0) {
                    validWidth = 1;
                } else {
                    validWidth = 0;
                }
                if ((validWidth & (i2 < 0 ? 0 : 1)) == 0) {
                    Errors.illegalArgument("width and height must be >= 0");
                }
                height = i2;
                width = j4;
                placeable = measurable.measure(ConstraintsFactory.createConstraints(j4, j4, i2, i2));
            }
            result = scope.layout(width, height, EmptyLinesMap.INSTANCE, new SingleChildPlacer(placeable, measurable, scope, width, height, this));
        } else {
            PlacedItem[] placeables = new PlacedItem[list.size()];
            IntBox widthRef = new IntBox();
            widthRef.value = ConstraintsUtil.minWidth(j);
            IntBox heightRef = new IntBox();
            heightRef.value = ConstraintsUtil.minHeight(j);
            int size = list.size();
            int hasMatchParent = 0;
            // In the first pass only ordinary children grow the size. matchParentSize slots in
            // placeables stay null until the second pass.
            for (int i4 = 0; i4 < size; i4++) {
                MeasurableItem measurable = (MeasurableItem) list.get(i4);
                Object parentData = measurable.parentData();
                BoxChildData childData = null;
                if (parentData instanceof BoxChildData) {
                    childData = (BoxChildData) parentData;
                }
                if (!(childData != null ? childData.matchParentSize : false)) {
                    PlacedItem measured = measurable.measure(j2);
                    placeables[i4] = measured;
                    widthRef.value = Math.max(widthRef.value, measured.width);
                    heightRef.value = Math.max(heightRef.value, measured.height);
                } else {
                    hasMatchParent = 1;
                }
            }
            // The second pass runs once the size is final, so matchParentSize children are
            // measured against it and every placeable slot gets filled.
            if (hasMatchParent != 0) {
                int i5 = widthRef.value;
                // An unbounded width gets a lower bound of 0 instead of Integer.MAX_VALUE. Height
                // is treated the same way.
                if (i5 == Integer.MAX_VALUE) {
                    i5 = 0;
                }
                int i6 = heightRef.value;
                if (i6 == Integer.MAX_VALUE) {
                    i6 = 0;
                }
                // Children of 100x50 and 80x120 with zero minimums give a 100x120 box, so
                // matchParentSize children get exactly 100 by 120.
                long matchConstraints = ConstraintsFactory.constraintsOf(i5, widthRef.value, i6, heightRef.value);
                int size2 = list.size();
                for (int i7 = 0; i7 < size2; i7++) {
                    MeasurableItem measurable = (MeasurableItem) list.get(i7);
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
            result = scope.layout(widthRef.value, heightRef.value, EmptyLinesMap.INSTANCE, new MultiChildPlacer(placeables, list, scope, widthRef, heightRef, this, (byte) 0));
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
