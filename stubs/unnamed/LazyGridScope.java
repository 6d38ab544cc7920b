// Stand-in for compose-foundation's LazyGridScope: collects the items the grid composes.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class LazyGridScope {
    public final List<Object> keys = new ArrayList<>();
    public final List<Function2> contents = new ArrayList<>();

    public void item(Object key, Function2 content) {
        keys.add(key);
        contents.add(content);
    }
}
