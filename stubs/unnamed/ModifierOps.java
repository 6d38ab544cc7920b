// Stand-in for compose-foundation's Modifier.background and compose-ui's Modifier.alpha.
package unnamed;

public final class ModifierOps {
    /**
     * The shape is ignored; Compose draws the background in it.
     */
    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return modifier.then(new StyleModifier("background", color));
    }

    public static Modifier alpha(Modifier modifier, float alpha) {
        return modifier.then(new StyleModifier("alpha", alpha));
    }

    public static Modifier backgroundBrush(Modifier modifier, Brush brush) {
        return modifier.then(new StyleModifier("background", brush));
    }
}
