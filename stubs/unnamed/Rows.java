// Stand-in for compose-foundation's rowMeasurePolicy.
package unnamed;

public final class Rows {
    /**
     * Builds a new measurer on each call, where Compose remembers it.
     */
    public static RowMeasurer rowMeasurer(RowArrangement arrangement, RowAlignment alignment, Composer composer, int changed) {
        return new RowMeasurer(arrangement, alignment);
    }
}
