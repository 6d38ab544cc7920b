// Stand-in for compose-foundation's PaddingElement (dp).
package unnamed;

public record PaddingModifier(float start, float top, float end, float bottom) implements Modifier {
}
