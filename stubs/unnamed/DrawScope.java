// Stand-in for compose-ui's DrawScope: the canvas size and what was drawn on it, kept as plain records (no pixels).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DrawScope {
    public final float width;
    public final float height;
    public final List<String> drawn = new ArrayList<>();

    public DrawScope(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void drawRect(long color, float left, float top, float width, float height) {
        drawn.add(String.format("rect %08x %.0f,%.0f %.0fx%.0f", color >>> 32, left, top, width, height));
    }

    public void drawLine(long color, float startX, float startY, float endX, float endY, float strokeWidth) {
        drawn.add(String.format("line %08x %.0f,%.0f-%.0f,%.0f", color >>> 32, startX, startY, endX, endY));
    }
}
