// Stand-in for compose-foundation's Arrangement.Vertical, kept as data: the node tree does not lay columns out.
package unnamed;

public interface ColumnArrangement {
}
