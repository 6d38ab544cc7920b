// Stand-in for the inlined Updater.set(compositeKeyHash, SetCompositeKeyHash) of compose-ui.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class NodeUpdates {
    public static void setKeyHash(int hash, Composer composer, Function2 setter, Composer same) {
        Updater.set(setter, composer, Integer.valueOf(hash));
    }
}
