// Stand-in for compose-foundation's Arrangement.Horizontal: positions of children along a row, left to right.
package unnamed;

public interface RowArrangement {
    int[] arrange(int total, int[] sizes);
}
