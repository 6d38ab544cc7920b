// Stand-in for Compose UI's HitPathTracker: keeps the hit nodes of each pointer and dispatches that pointer's
// changes to them; a pointer's path ends when it goes up.
package unnamed;

import androidx.collection.LongSparseArray;
import java.util.ArrayList;
import java.util.List;

public final class PointerPathTracker {
    private final LongSparseArray<List<HitTestRoot>> paths = new LongSparseArray<>();

    // prunePath drops the nodes that the new hit no longer reaches.
    public void addHitPath(long pointerId, PointerHitResult hits, boolean prunePath) {
        List<HitTestRoot> path = paths.get(pointerId);
        if (prunePath || path == null) {
            paths.put(pointerId, new ArrayList<>(hits.entries));
            return;
        }
        for (HitTestRoot node : hits.entries) {
            if (!path.contains(node)) {
                path.add(node);
            }
        }
    }

    // Returns whether any change reached a node.
    public boolean dispatchChanges(ProducedPointerEvent event, boolean isInBounds) {
        boolean dispatched = false;
        for (int i = 0; i < event.changes.size(); i++) {
            PointerChange change = event.changes.valueAt(i);
            List<HitTestRoot> path = paths.get(change.id);
            if (path != null) {
                for (HitTestRoot node : path) {
                    node.handler.invoke(change);
                    dispatched = true;
                }
            }
            if (change.previousPressed && !change.pressed) {
                paths.remove(change.id);
            }
        }
        return dispatched;
    }
}
