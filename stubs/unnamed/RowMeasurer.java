// Stand-in for compose-foundation's RowMeasurePolicy.
package unnamed;

public record RowMeasurer(RowArrangement arrangement, RowAlignment alignment) {
}
