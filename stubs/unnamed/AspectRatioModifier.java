// Stand-in for compose-foundation's AspectRatioElement.
package unnamed;

public record AspectRatioModifier(float ratio) implements Modifier {
}
