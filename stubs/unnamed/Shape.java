// Stand-in for compose-ui's Shape.
package unnamed;

public interface Shape {
}
