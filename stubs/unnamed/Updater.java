// Stand-in for androidx.compose.runtime.Updater as the compiled composables call it.
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function2;

public final class Updater {
    public static void set(Function2 setter, Composer composer, Object value) {
        if (composer.inserting || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    // The outlined step after the key hash; the node already has it from set().
    public static void applyKeyHash(Composer composer) {
    }
}
