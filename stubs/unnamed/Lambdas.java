// Stand-in for rememberComposableLambda of compose-runtime as the compiled composables call it: app blocks get
// the facade, the runtime gets its own Composer.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class Lambdas {
    public static ComposableLambda composableLambda(int key, Function2 block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, adapt(block), composer.real, 0);
    }

    public static ComposableLambda composableLambdaInstance(int key, Function2 block) {
        return ComposableLambdaKt.composableLambdaInstance(key, false, adapt(block));
    }

    private static Function2 adapt(Function2 block) {
        return (c, changed) -> block.invoke(Composer.of((androidx.compose.runtime.Composer) c), changed);
    }

    public static void invokeContent(Function2 content, Composer composer, int changed) {
        if (content instanceof ComposableLambda) {
            content.invoke(composer.real, changed);
        } else if (content != null) {
            content.invoke(composer, changed);
        }
    }
}
