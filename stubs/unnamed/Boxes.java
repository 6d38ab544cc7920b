// Stand-in for compose-foundation's rememberBoxMeasurePolicy (the box policy with value
// equality) and the content-less Box.
package unnamed;

public final class Boxes {
    public static BoxMeasurePolicy boxMeasurer(BoxAlignment alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    // Box(modifier) without content: a plain node that shows its modifiers (a dot, a background).
    public static void box(Modifier modifier, Composer composer, int changed) {
        LayoutNodes.leaf(composer, modifier, null, null, null);
    }
}
