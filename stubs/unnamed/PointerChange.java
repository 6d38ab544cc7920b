// Stand-in for Compose UI's PointerInputChange: one pointer's current and previous state; a handler that uses
// the change consumes it.
package unnamed;

public final class PointerChange {
    public final long id;
    public final long position;
    public final long previousPosition;
    public final boolean pressed;
    public final boolean previousPressed;
    public final int type;
    private boolean consumed;

    public PointerChange(long id, long position, long previousPosition, boolean pressed, boolean previousPressed, int type) {
        this.id = id;
        this.position = position;
        this.previousPosition = previousPosition;
        this.pressed = pressed;
        this.previousPressed = previousPressed;
        this.type = type;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void consume() {
        consumed = true;
    }
}
