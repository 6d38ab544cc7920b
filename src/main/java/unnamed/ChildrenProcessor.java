/*
 * Turns raw pointer input into per-pointer changes, hit-tests the pointers that need new hit
 * paths, and dispatches the changes through the path tracker. It returns a packed bit set
 * describing dispatch and consumption. The four collaborators are stored untyped and cast on each
 * call. The running flag rejects re-entrant calls and is reset in a finally block, so it is
 * cleared even when a step throws.
 */
package unnamed;

import androidx.collection.LongSparseArray;

public final class ChildrenProcessor {
    /**
     * Shared result holding zero.
     */
    public static final PackedResult EMPTY = new PackedResult(0);

    public Object root;
    public Object hitPathTracker;
    public Object changeProducer;
    public Object hitResult;
    public boolean running;

    public ChildrenProcessor(
        final HitTestRoot root,
        final PointerPathTracker hitPathTracker,
        final PointerChangeProducer changeProducer,
        final PointerHitResult hitResult,
        final boolean running
    ) {
        this.root = root;
        this.hitPathTracker = hitPathTracker;
        this.changeProducer = changeProducer;
        this.hitResult = hitResult;
        this.running = running;
    }

    public ChildrenProcessor() {
    }

    // Result bits: 0 - dispatched to a listener, 1 - movement consumed,
    // 2 - any change consumed. Re-entrant calls return 0.
    public final int process(final PointerEventInput event, final PositionMapper positionMapper, final boolean isInBounds) {
        final int dispatched;
        final PointerPathTracker hitPathTracker = (PointerPathTracker) this.hitPathTracker;
        final PointerHitResult hitResult = (PointerHitResult) this.hitResult;
        if (this.running) {
            return 0;
        }

        boolean movementConsumed = false;
    
        this.running = true;

        try {
            final ProducedPointerEvent changes = ((PointerChangeProducer) this.changeProducer).produce(event, positionMapper);
            final LongSparseArray pointers = changes.changes;
            // True when no pointer is or was pressed.
            boolean isHover = true;
    
            for (int index = 0, size = pointers.size(); index < size; ++index) {
                final PointerChange change = (PointerChange) pointers.valueAt(index);

                if (!change.pressed && !change.previousPressed) {
                    continue;
                }
    
                isHover = false;
                
                break;
            }
    
            // In hover mode every pointer is hit-tested. Otherwise only pointers that just went
            // down are tested, so pressed pointers keep the paths they got on their down event.
            for (int index = 0, size = pointers.size(); index < size; ++index) {
                final PointerChange change = (PointerChange) pointers.valueAt(index);
    
                if (!isHover && !PointerChangeChecks.changedToDown(change)) {
                    continue;
                }
    
                ((HitTestRoot) this.root).hitTest(change.position, hitResult, change.type, true);

                if (hitResult.entries.isEmpty()) {
                    continue;
                }

                // The down flag is passed so the tracker can tell a new press from a hover update.
                hitPathTracker.addHitPath(change.id, hitResult, PointerChangeChecks.changedToDown(change));

                // Cleared after each use so the next pointer's hit test starts from an empty
                // result. An empty result needs no clearing.
                hitResult.clear();
            }
    
            dispatched = (hitPathTracker.dispatchChanges(changes, isInBounds)? 1 : 0);
    
            // When the producer suppresses movement consumption, bit 1 stays 0 even if a moved
            // pointer was consumed.
            if (!changes.suppressMovementConsumption) {
                for (int index = 0, size = pointers.size(); index < size; ++index) {
                    final PointerChange change = (PointerChange) pointers.valueAt(index);

                    // Movement counts only if the pointer's position actually changed and the
                    // change was consumed.
                    if (!PackedOffset.isEqual(PointerChangeChecks.positionChange(change, true), 0L) && change.isConsumed()) {
                        movementConsumed = true;

                        break;
                    }
                }
            }
    
            boolean anyConsumed = false;

            for (int index = 0, size = pointers.size(); index < size; ++index) {
                if (((PointerChange) pointers.valueAt(index)).isConsumed()) {
                    anyConsumed = true;

                    break;
                }
            }

            // For example, dispatched with no consumed movement but some consumed change gives 1 |
            // 0 | 4 = 5.
            return (dispatched | ((movementConsumed? 1 : 0) << 1) | ((anyConsumed? 1 : 0) << 2));
        } finally {
            this.running = false;
        }
    }
}
