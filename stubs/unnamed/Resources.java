// Stand-in for compose-ui's painterResource.
package unnamed;

public final class Resources {
    public static ImagePainter painterResource(int id, Composer composer) {
        return new ImagePainter(id);
    }
}
