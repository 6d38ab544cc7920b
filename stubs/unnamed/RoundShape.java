// Stand-in for compose-foundation's RoundedCornerShape: a corner in dp, or a percent of the shorter side.
package unnamed;

public record RoundShape(float cornerDp, int percent) implements Shape {
}
