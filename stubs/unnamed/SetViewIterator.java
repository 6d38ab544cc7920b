// Stand-in for androidx.collection's MutableSetWrapper iterator: walks the full slots of the set in slot
// order; remove() deletes the slot last returned.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SetViewIterator implements Iterator {
    private final MutableSetView view;
    private int cursor;
    private int current = -1;

    public SetViewIterator(MutableSetView view) {
        this.view = view;
    }

    private int nextFull() {
        long[] metadata = view.mutable.metadata;
        for (int i = cursor; i < view.mutable.elements.length; i++) {
            if (((metadata[i >> 3] >>> ((i & 7) << 3)) & 0xFF) < 0x80) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean hasNext() {
        return nextFull() != -1;
    }

    @Override
    public Object next() {
        int i = nextFull();
        if (i == -1) {
            throw new NoSuchElementException();
        }
        current = i;
        cursor = i + 1;
        return view.mutable.elements[i];
    }

    @Override
    public void remove() {
        if (current != -1) {
            view.mutable.removeElementAt(current);
            current = -1;
        }
    }
}
