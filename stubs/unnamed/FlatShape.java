// Stand-in for compose-ui's RectangleShape.
package unnamed;

public final class FlatShape implements Shape {
}
