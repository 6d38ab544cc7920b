// Stand-in for material3's Icon: a leaf node with its description.
package unnamed;

public final class Icons {
    public static void icon(ImagePainter painter, String description, Modifier modifier, long tint, Composer composer, int changed) {
        LayoutNodes.leaf(composer, modifier, "icon", description, painter);
    }
}
