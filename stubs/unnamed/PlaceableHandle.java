// Stand-in for Compose UI's Placeable: a measured child with its size; placing it records its position.
package unnamed;

import kotlin.jvm.functions.Function1;

public class PlaceableHandle {
    public int width;
    public int height;
    public int x;
    public int y;

    public PlaceableHandle(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void placeAt(int x, int y, Function1 layerBlock) {
        this.x = x;
        this.y = y;
    }
}
