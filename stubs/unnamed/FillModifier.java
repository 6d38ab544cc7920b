// Stand-in for compose-foundation's FillElement.
package unnamed;

public record FillModifier(boolean width, boolean height) implements Modifier {
}
