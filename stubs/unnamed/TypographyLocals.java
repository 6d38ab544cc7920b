// Stand-in for material3's LocalTypography.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class TypographyLocals {
    public static final ProvidableCompositionLocal localTypography = CompositionLocalKt.staticCompositionLocalOf(() -> TextStyles.standard);
}
