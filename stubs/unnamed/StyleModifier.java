// Stand-in for the drawing-only modifier elements (clip, background, graphics layer, window insets): kept as data.
package unnamed;

public record StyleModifier(String kind, Object value) implements Modifier {
}
