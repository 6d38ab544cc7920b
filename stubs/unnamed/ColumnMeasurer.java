// Stand-in for compose-foundation's ColumnMeasurePolicy.
package unnamed;

public record ColumnMeasurer(ColumnArrangement arrangement, ColumnAlignment alignment) {
}
