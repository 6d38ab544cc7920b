// Stand-in for material3's LocalColorScheme.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ColorLocals {
    /**
     * The default here holds only an error colour, while material3's default is a full light
     * colour scheme.
     */
    public static final ProvidableCompositionLocal localColors = CompositionLocalKt.staticCompositionLocalOf(() -> ColorSet.standard);
}
