// Stand-in for Compose UI's root LayoutNode as far as hit testing goes: a rectangle with child rectangles
// (positions relative to the parent) and an optional pointer-input handler that receives PointerChanges.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public class HitTestRoot {
    public int left;
    public int top;
    public int width;
    public int height;
    public Function1 handler;
    public final List<HitTestRoot> children = new ArrayList<>();

    public HitTestRoot(int left, int top, int width, int height, Function1 handler) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.handler = handler;
    }

    // Adds every node with a handler under the position, outermost first.
    public void hitTest(long position, PointerHitResult result, int pointerType, boolean isTouchEvent) {
        float x = PackedOffset.x(position) - left;
        float y = PackedOffset.y(position) - top;
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return;
        }
        if (handler != null) {
            result.entries.add(this);
        }
        for (HitTestRoot child : children) {
            child.hitTest(PackedOffset.of(x, y), result, pointerType, isTouchEvent);
        }
    }
}
