// Stand-in for compose-ui's LocalContext, LocalConfiguration and LocalDensity; the host provides the first two.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class AndroidLocals {
    public static final ProvidableCompositionLocal localContext = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    });
    public static final ProvidableCompositionLocal localConfiguration = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("CompositionLocal LocalConfiguration not present");
    });
    // Pixels per dp; the node tree measures in dp.
    public static final ProvidableCompositionLocal localDensity = CompositionLocalKt.staticCompositionLocalOf(() -> 1.0F);
}
