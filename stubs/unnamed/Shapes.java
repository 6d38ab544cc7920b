// Stand-in for compose-foundation's CircleShape and RoundedCornerShape factories.
package unnamed;

public final class Shapes {
    public static final RoundShape circle = new RoundShape(0.0F, 50);

    public static RoundShape rounded(float dp) {
        return new RoundShape(dp, 0);
    }

    public static RoundShape pill() {
        return new RoundShape(0.0F, 50);
    }
}
