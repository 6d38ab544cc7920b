// Stand-in for material3's ColorScheme: the one colour the screens read.
package unnamed;

public final class ColorSet {
    public static final ColorSet standard = new ColorSet(Styling.color(0xFFFFB4ABL));

    public final long error;

    public ColorSet(long error) {
        this.error = error;
    }
}
