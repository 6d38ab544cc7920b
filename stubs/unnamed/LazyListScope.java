// Stand-in for compose-foundation's LazyListScope: collects the items the list composes.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function3;

public final class LazyListScope {
    public final List<Object> keys = new ArrayList<>();
    public final List<Function3> contents = new ArrayList<>();

    // content gets the item scope (none here), the composer and the changed flags.
    public void item(Object key, Function3 content) {
        keys.add(key);
        contents.add(content);
    }
}
