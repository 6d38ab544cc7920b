// Stand-in for compose-ui's Painter as painterResource gives it: the drawable's id.
package unnamed;

public record ImagePainter(int resId) {
}
