// Stand-in for Compose foundation's SelectionAdjustment presets.
package unnamed;

public final class AdjustmentPresets {
    public static final SelectionAdjust FOR_HANDLE_DRAG = new SelectionAdjust() {
    };
}
