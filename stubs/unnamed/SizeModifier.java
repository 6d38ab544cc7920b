// Stand-in for compose-foundation's SizeElement with exact sizes (NaN = not set).
package unnamed;

public record SizeModifier(float width, float height) implements Modifier {
}
