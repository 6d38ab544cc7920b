// Stand-in for Compose UI's HitTestResult: the nodes hit by one pointer, outermost first.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PointerHitResult {
    public final List<HitTestRoot> entries = new ArrayList<>();

    public void clear() {
        entries.clear();
    }
}
