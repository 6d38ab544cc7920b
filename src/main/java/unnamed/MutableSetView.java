/*
 * Presents a MutableScatterSet as a Kotlin and Java mutable Set. The constructor stores the same
 * set as both base and mutable: reads go through base and writes through mutable. Bulk operations
 * report a change by comparing the size before and after. retainAll scans the set's metadata
 * groups directly. Equality holds only against another MutableSetView with an equal set.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import androidx.collection.MutableScatterSet;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableSet;

public final class MutableSetView implements KMutableSet, Set, KMappedMarker {
    public final MutableScatterSet base;
    public final MutableScatterSet mutable;

    public MutableSetView(MutableScatterSet set) {
        this.base = set;
        this.mutable = set;
    }

    @Override
    public final boolean add(Object obj) {
        return this.mutable.add(obj);
    }

    @Override
    public final boolean addAll(Collection collection) {
        Iterable iterable = collection;
        // Makes a null collection fail with NullPointerException before the set is touched.
        collection.getClass();
        MutableScatterSet set = this.mutable;
        int sizeBefore = set.getSize();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            set.plusAssign(it.next());
        }
        // Example: {a} with addAll [a, b] grows from 1 to 2 and returns true; addAll [a] leaves
        // the size at 1 and returns false.
        return sizeBefore != set.getSize();
    }

    @Override
    public final void clear() {
        this.mutable.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.base.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        for (Object element : collection) {
            if (!this.base.contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class check means a view never equals another Set type with the same elements.
        if (obj != null && MutableSetView.class == obj.getClass()) {
            MutableSetView other = (MutableSetView) obj;
            if (this.base.equals(other.base)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.base.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.base.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new SetViewIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        return this.mutable.remove(obj);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Iterable iterable = collection;
        collection.getClass();
        MutableScatterSet set = this.mutable;
        int sizeBefore = set.getSize();
        for (Object element : iterable) {
            set.minusAssign(element);
        }
        return sizeBefore != set.getSize();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        MutableScatterSet set = this.mutable;
        // Each metadata long packs the control bytes of 8 slots; an element's index is group*8 +
        // slot. Example: group 2, slot 3 is index 19.
        Object[] elements = set.elements;
        int sizeBefore = set.getSize();
        long[] metadata = set.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // Skip groups whose slots are all empty or deleted
                if (((~slots << 7) & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                    int slotsPerGroup = 8;
                    // Earlier groups scan all 8 slots. The final group (group == lastGroup) scans 7 and
                    // then ends the loop.
                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // Only slots whose low control byte is below 128 are treated as holding an
                        // element.
                        if ((slots & 255) < 128) {
                            int index = (group << 3) + slot;
                            // Kept elements are those the given collection contains; all others
                            // are removed in place.
                            if (!CollectionsKt.contains(collection, elements[index])) {
                                set.removeElementAt(index);
                            }
                        }
                        // Moves the next slot's control byte into the low 8 bits.
                        slots >>= slotsPerGroup;
                    }
                    if (slotCount != slotsPerGroup) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        return sizeBefore != set.getSize();
    }

    @Override
    public final int size() {
        return this.base.getSize();
    }

    @Override
    public final Object[] toArray(Object[] array) {
        array.getClass();
        return CollectionToArray.toArray(this, array);
    }

    @Override
    public final String toString() {
        return this.base.toString();
    }

    @Override
    public final Object[] toArray() {
        return CollectionToArray.toArray(this);
    }
}
