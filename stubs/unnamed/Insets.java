// Stand-in for compose-foundation's window insets (safeDrawing, ime, status and navigation bars), windowInsetsPadding and BoxScope.align.
package unnamed;

public final class Insets {
    public static final WindowInsetsSpec safeDrawing = new WindowInsetsSpec("safeDrawing");
    public static final WindowInsetsSpec ime = new WindowInsetsSpec("ime");
    public static final WindowInsetsSpec statusBars = new WindowInsetsSpec("statusBars");
    public static final WindowInsetsSpec navigationBars = new WindowInsetsSpec("navigationBars");

    // BoxScope.align: the child's own alignment inside its box.
    public static Modifier align(BoxAlignment alignment) {
        return new BoxChildData(alignment, false);
    }

    public static Modifier windowInsetsPadding(Modifier modifier, WindowInsetsSpec insets) {
        return modifier.then(new StyleModifier("insets", insets));
    }
}
