// Stand-in for compose-foundation's PaddingValues (dp).
package unnamed;

public record ContentPadding(float start, float top, float end, float bottom) {
}
