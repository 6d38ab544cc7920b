// Stand-in for compose-foundation's Arrangement.Horizontal, kept as data: the node tree does not lay rows out.
package unnamed;

public interface RowArrangement {
}
