package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes a one-text composable with the same arguments; kind 0 is TimeLineUtils.StatusText.
public final class TextRestarter implements Function2 {
    public final String text;
    public final int changed;
    public final byte kind;

    public TextRestarter(final String text, final int changed, final byte kind) {
        this.text = text;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(final Object composer, final Object ignored) {
        TimeLineUtils.StatusText(text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
