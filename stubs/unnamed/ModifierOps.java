// Stand-in for compose-foundation's Modifier.background.
package unnamed;

public final class ModifierOps {
    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return modifier.then(new StyleModifier("background", color));
    }

    public static Modifier backgroundBrush(Modifier modifier, Brush brush) {
        return modifier.then(new StyleModifier("background", brush));
    }
}
