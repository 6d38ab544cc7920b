// Stand-in for compose-ui's Brush.
package unnamed;

public interface Brush {
}
