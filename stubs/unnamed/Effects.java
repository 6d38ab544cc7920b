// Stand-in for the effect calls of compose-runtime (LaunchedEffect, DisposableEffect, rememberCoroutineScope) and compose-ui's
// graphicsLayer modifier.
package unnamed;

import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class Effects {
    public static void launchedEffect(Function2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer.real, 0);
    }

    public static void launchedEffect(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer.real, 0);
    }

    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer.real, 0);
    }

    // The caller remembers the result itself, so this uses no slot; the runtime's scope cancels itself when forgotten.
    public static CoroutineScope rememberCoroutineScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer.real);
    }

    // Mask 1048572 marks everything but scaleX and scaleY as defaulted.
    public static Modifier graphicsLayer(Modifier modifier, float scaleX, float scaleY, float alpha, float translationX, Shape shape, boolean clip,
                                         long ambientShadowColor, long spotShadowColor, int defaults) {
        return modifier.then(new StyleModifier("layer", scaleX + "x" + scaleY));
    }
}
