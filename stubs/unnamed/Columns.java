// Stand-in for compose-foundation's columnMeasurePolicy.
package unnamed;

public final class Columns {
    public static ColumnMeasurer columnMeasurer(ColumnArrangement arrangement, ColumnAlignment alignment, Composer composer, int changed) {
        // This stub makes a new measurer on each call, while Compose's version remembers it or
        // returns a shared default policy.
        return new ColumnMeasurer(arrangement, alignment);
    }
}
