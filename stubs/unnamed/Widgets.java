// Stand-in for compose-foundation's Image and Spacer: leaf nodes.
package unnamed;

public final class Widgets {
    public static void image(ImagePainter painter, String description, Modifier modifier, Object alignment, ContentScale scale, float alpha,
                             Composer composer, int changed, int defaults) {
        LayoutNodes.leaf(composer, modifier, "image", description, painter);
    }

    public static void bitmapImage(BitmapImage image, String description, Modifier modifier, ContentScale scale, Composer composer, int changed) {
        LayoutNodes.leaf(composer, modifier, "image", description, image);
    }

    public static void spacer(Composer composer, Modifier modifier) {
        LayoutNodes.leaf(composer, modifier, "spacer", null, null);
    }
}
