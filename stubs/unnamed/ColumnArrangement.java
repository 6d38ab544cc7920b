// Stand-in for compose-foundation's Arrangement.Vertical: positions of children down a column.
package unnamed;

public interface ColumnArrangement {
    int[] arrange(int total, int[] sizes);
}
