// Stand-in for material3's Typography: the five styles the screens use.
package unnamed;

public final class TextStyles {
    /**
     * Material3's default styles also carry line height and letter spacing, which these five leave
     * out.
     */
    public static final TextStyles standard = new TextStyles(new TextStyleSpec(14.0F, 500), new TextStyleSpec(12.0F, 400),
            new TextStyleSpec(16.0F, 500), new TextStyleSpec(24.0F, 400), new TextStyleSpec(14.0F, 400));

    public final TextStyleSpec label;
    public final TextStyleSpec caption;
    public final TextStyleSpec title;
    public final TextStyleSpec headline;
    public final TextStyleSpec body;

    public TextStyles(TextStyleSpec label, TextStyleSpec caption, TextStyleSpec title, TextStyleSpec headline, TextStyleSpec body) {
        this.label = label;
        this.caption = caption;
        this.title = title;
        this.headline = headline;
        this.body = body;
    }
}
