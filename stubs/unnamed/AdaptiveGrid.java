// Stand-in for compose-foundation's GridCells.Adaptive; the no-argument form is the 170 dp the caller checks.
package unnamed;

public record AdaptiveGrid(float minSize) {
    public AdaptiveGrid() {
        this(170.0F);
    }

    public int columns(int available, int spacing) {
        return Math.max((available + spacing) / (Math.round(minSize) + spacing), 1);
    }
}
