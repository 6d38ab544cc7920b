// Stand-in for Compose UI's PointerInputEvent: the raw state of each pointer of one platform event.
package unnamed;

import java.util.List;

public final class PointerEventInput {
    public final List<Pointer> pointers;

    public PointerEventInput(List<Pointer> pointers) {
        this.pointers = pointers;
    }

    public static final class Pointer {
        public final long id;
        public final long position;
        public final boolean down;
        public final int type;

        public Pointer(long id, long position, boolean down, int type) {
            this.id = id;
            this.position = position;
            this.down = down;
            this.type = type;
        }
    }
}
