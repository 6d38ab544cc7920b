// Stand-in for compose-foundation's Arrangement.spacedBy: fixed gaps, the group placed by its anchor.
package unnamed;

public record SpacedArrangement(float space, ArrangementAnchor anchor) implements RowArrangement, ColumnArrangement {
    @Override
    public int[] arrange(int total, int[] sizes) {
        int gap = Math.round(space);
        int[] out = new int[sizes.length];
        int x = 0;
        for (int i = 0; i < sizes.length; i++) {
            out[i] = x;
            x += sizes[i] + (i < sizes.length - 1 ? gap : 0);
        }
        int shift = (Integer) anchor.invoke(total - x, null);
        for (int i = 0; i < out.length; i++) {
            out[i] += shift;
        }
        return out;
    }
}
