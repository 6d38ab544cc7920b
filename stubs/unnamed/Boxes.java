// Stand-in for compose-foundation's rememberBoxMeasurePolicy: the box policy with value equality.
package unnamed;

public final class Boxes {
    public static BoxMeasurePolicy boxMeasurer(BoxAlignment alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
