// Stand-in for Compose UI's Placeable.PlacementScope: places children inside a parent of the given width.
package unnamed;

public class PlacementScope {
    public final int parentWidth;
    public final LayoutDirection parentLayoutDirection;

    public PlacementScope(int parentWidth, LayoutDirection parentLayoutDirection) {
        this.parentWidth = parentWidth;
        this.parentLayoutDirection = parentLayoutDirection;
    }

    public void place(PlaceableHandle placeable, int x, int y) {
        placeable.placeAt(x, y, null);
    }

    // Mirrors x in a right-to-left parent.
    public void placeRelative(PlaceableHandle placeable, int x, int y) {
        if (parentLayoutDirection == LayoutDirection.Rtl) {
            x = parentWidth - placeable.width - x;
        }
        placeable.placeAt(x, y, null);
    }
}
