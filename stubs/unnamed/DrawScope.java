// Stand-in for compose-ui's DrawScope: the canvas size; drawing is the renderer's part and leaves no pixels here.
package unnamed;

public final class DrawScope {
    public final float width;
    public final float height;

    public DrawScope(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void drawRect(long color, float left, float top, float width, float height) {
    }

    public void drawLine(long color, float startX, float startY, float endX, float endY, float strokeWidth) {
    }
}
