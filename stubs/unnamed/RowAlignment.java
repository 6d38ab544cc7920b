// Stand-in for compose-ui's Alignment.Vertical (a bias from -1 top to 1 bottom).
package unnamed;

public record RowAlignment(float bias) {
    public int align(int size, int space) {
        return Math.round((space - size) / 2.0F * (1 + bias));
    }
}
