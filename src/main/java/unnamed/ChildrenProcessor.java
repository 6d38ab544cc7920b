package unnamed;

import androidx.collection.LongSparseArray;

/**
 * Runs pointer input through hit testing and dispatch; fields are typed Object and cast when used.
 */
public final class ChildrenProcessor {
    public static final PackedResult EMPTY = new PackedResult(0);

    public Object owner;
    public Object listener;
    public Object source;
    public Object state;
    public boolean running;

    public ChildrenProcessor(
        final HitTestRoot owner,
        final PointerPathTracker listener,
        final PointerChangeProducer source,
        final PointerHitResult state,
        final boolean running
    ) {
        this.owner = owner;
        this.listener = listener;
        this.source = source;
        this.state = state;
        this.running = running;
    }

    public ChildrenProcessor() {
    }

    // Result bits: 0 - dispatched to a listener, 1 - movement consumed,
    // 2 - any change consumed. Re-entrant calls return 0.
    public final int process(final PointerEventInput event, final PositionMapper pass, final boolean early) {
        final int cancelled;
        final PointerPathTracker listener = (PointerPathTracker) this.listener;
        final PointerHitResult state = (PointerHitResult) this.state;
        // Prevents a listener from re-entering during dispatch; the finally block clears the flag
        // even when dispatch throws.
        if (this.running) {
            return 0;
        }

        boolean activeevent = false;
    
        this.running = true;

        try {
            final ProducedPointerEvent changes = ((PointerChangeProducer) this.source).produce(event, pass);
            final LongSparseArray pointers = (LongSparseArray) changes.changes;
            // True when no pointer is or was pressed.
            boolean isHover = true;
    
            for (int index1 = 0, size1 = pointers.size(); index1 < size1; ++index1) {
                final PointerChange pi = (PointerChange) pointers.valueAt(index1);

                if (!pi.pressed && !pi.previousPressed) {
                    continue;
                }
    
                isHover = false;
                
                break;
            }
    
            for (int index = 0, size = pointers.size(); index < size; ++index) {
                final PointerChange pi = (PointerChange) pointers.valueAt(index);
    
                // In hover every pointer is hit-tested; otherwise only pointers that just went
                // down, so a held pointer keeps its first hit path.
                if (!isHover && !PointerChangeChecks.changedToDown(pi)) {
                    continue;
                }
    
                ((HitTestRoot) this.owner).hitTest(pi.position, state, pi.type, true);

                if (state.entries.isEmpty()) {
                    continue;
                }

                listener.addHitPath(pi.id, state, PointerChangeChecks.changedToDown(pi));

                // The hit result is reused for the next pointer, so it must be empty before the
                // next hit test.
                state.clear();
            }
    
            cancelled = (listener.dispatchChanges(changes, early)? 1 : 0);
    
            // Movement counts only when the producer allows it and a pointer both moved and was
            // consumed.
            if (!changes.suppressMovementConsumption) {
                for (int i1 = 0, s1 = pointers.size(); i1 < s1; ++i1) {
                    final PointerChange pi = (PointerChange) pointers.valueAt(i1);

                    if (!PackedOffset.isEqual(PointerChangeChecks.positionChange(pi, true), 0L) && pi.isConsumed()) {
                        activeevent = true;

                        break;
                    }
                }
            }
    
            boolean positionchanged = false;

            // Set when any change was consumed, whether or not it moved.
            for (int i = 0, s = pointers.size(); i < s; ++i) {
                if (((PointerChange) pointers.valueAt(i)).isConsumed()) {
                    positionchanged = true;

                    break;
                }
            }

            // For example, dispatch plus a consumed moving pointer gives 1 | 2 | 4 = 7.
            return (cancelled | ((activeevent? 1 : 0) << 1) | ((positionchanged? 1 : 0) << 2));
        } finally {
            this.running = false;
        }
    }
}
