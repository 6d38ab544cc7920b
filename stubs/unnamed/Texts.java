// Stand-in for material3's Text: a leaf node that holds the text.
package unnamed;

public final class Texts {
    public static void text(String text, Modifier modifier, long color, long fontSize, long letterSpacing, long lineHeight, int overflow, boolean softWrap,
                            int maxLines, int minLines, TextStyleSpec style, Composer composer, int changed, int changed1, int defaults) {
        LayoutNodes.leaf(composer, modifier, "text", text, null);
    }
}
