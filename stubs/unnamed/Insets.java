// Stand-in for compose-foundation's window insets (safeDrawing, ime) and windowInsetsPadding.
package unnamed;

public final class Insets {
    public static final WindowInsetsSpec safeDrawing = new WindowInsetsSpec("safeDrawing");
    public static final WindowInsetsSpec ime = new WindowInsetsSpec("ime");

    public static Modifier windowInsetsPadding(Modifier modifier, WindowInsetsSpec insets) {
        return modifier.then(new StyleModifier("insets", insets));
    }
}
