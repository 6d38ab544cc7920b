// Stand-in for compose-ui's Alignment.Horizontal (a bias from -1 start to 1 end, left to right).
package unnamed;

public record ColumnAlignment(float bias) {
    public int align(int size, int space) {
        return Math.round((space - size) / 2.0F * (1 + bias));
    }
}
