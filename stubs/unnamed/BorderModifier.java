// Stand-in for compose-foundation's border element (width in dp, brush, shape).
package unnamed;

public record BorderModifier(float width, Brush brush, Shape shape) implements Modifier {
}
