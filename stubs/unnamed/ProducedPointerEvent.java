// Stand-in for Compose UI's InternalPointerEvent: the changes of one event keyed by pointer id.
package unnamed;

import androidx.collection.LongSparseArray;

public final class ProducedPointerEvent {
    public final LongSparseArray<PointerChange> changes;
    public boolean suppressMovementConsumption;

    public ProducedPointerEvent(LongSparseArray<PointerChange> changes) {
        this.changes = changes;
    }
}
