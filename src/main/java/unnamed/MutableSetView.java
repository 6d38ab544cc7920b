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

    /**
     * Base and mutable are the same set, so every write is visible to reads at once.
     */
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
        // Returns true only if the size changed. Duplicates and elements already present leave it
        // unchanged. A null collection throws.
        Iterable iterable = (Iterable) collection;
        collection.getClass();
        MutableScatterSet set = this.mutable;
        int i = set.getSize();
        Iterator it = ((Collection) iterable).iterator();
        while (it.hasNext()) {
            set.plusAssign(it.next());
        }
        return i != set.getSize();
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
        ((Iterable) collection).getClass();
        // An empty collection yields true.
        for (Object c : (Iterable) collection) {
            if (!this.base.contains(c)) {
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
        // Equal only to another MutableSetView whose base set is equal.
        if (obj != null && MutableSetView.class == obj.getClass()) {
            MutableSetView mutableSetView = (MutableSetView) obj;
            if (this.base.equals(mutableSetView.base)) {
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
        Iterable iterable = (Iterable) collection;
        collection.getClass();
        MutableScatterSet set = this.mutable;
        int i = set.getSize();
        for (Object i2 : iterable) {
            set.minusAssign(i2);
        }
        return i != set.getSize();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        ((Iterable) collection).getClass();
        MutableScatterSet set = this.mutable;
        Object[] elements = set.elements;
        int i = set.getSize();
        long[] metadata = set.metadata;
        int length = metadata.length - 2;
        if (length >= 0) {
            int i2 = 0;
            while (true) {
                long j = metadata[i2];
                // Skip groups whose slots are all empty or deleted
                if (((~j << 7) & j & 0x8080808080808080L) != 0x8080808080808080L) {
                    int i3 = 8;
                    // Earlier groups scan all 8 slots. The final group (i2 == length) scans 7 and
                    // then ends the loop.
                    int i4 = 8 - ((~(i2 - length)) >>> 31);
                    for (int i5 = 0; i5 < i4; i5++) {
                        // Only slots whose byte is below 128 hold an element to test. Its index is
                        // group times 8 plus slot, so group 2 slot 3 is 19.
                        if ((j & 255) < 128) {
                            int i6 = (i2 << 3) + i5;
                            if (!CollectionsKt.contains((Iterable) collection, elements[i6])) {
                                set.removeElementAt(i6);
                            }
                        }
                        // Moves the next slot's byte into the low bits.
                        j >>= i3;
                    }
                    if (i4 != i3) {
                        break;
                    }
                }
                if (i2 == length) {
                    break;
                }
                i2++;
            }
        }
        // True only if at least one element was removed.
        return i != set.getSize();
    }

    @Override
    public final int size() {
        return this.base.getSize();
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        // A null array throws here, before any copying.
        objArr.getClass();
        return CollectionToArray.toArray(this, objArr);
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
