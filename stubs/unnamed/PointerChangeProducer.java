// Stand-in for Compose UI's PointerInputChangeEventProducer: turns raw pointer states into changes against
// each pointer's previous state; a pointer that is up is forgotten.
package unnamed;

import androidx.collection.LongSparseArray;

public final class PointerChangeProducer {
    private final LongSparseArray<PointerEventInput.Pointer> previous = new LongSparseArray<>();

    public ProducedPointerEvent produce(PointerEventInput event, PositionMapper mapper) {
        LongSparseArray<PointerChange> changes = new LongSparseArray<>(event.pointers.size());
        for (PointerEventInput.Pointer pointer : event.pointers) {
            PointerEventInput.Pointer last = previous.get(pointer.id);
            changes.put(pointer.id, new PointerChange(pointer.id, pointer.position, last != null ? last.position : pointer.position,
                pointer.down, last != null && last.down, pointer.type));
            if (pointer.down) {
                previous.put(pointer.id, pointer);
            } else {
                previous.remove(pointer.id);
            }
        }
        return new ProducedPointerEvent(changes);
    }
}
