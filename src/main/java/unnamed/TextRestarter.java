package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of HomeScreenKt.showMessage.
 */
public final class TextRestarter implements Function2 {
   public final String text;
   public final int $changed;

   public TextRestarter(String text, int $changed, byte kind) {
      this.text = text;
      this.$changed = $changed;
   }

   @Override
   public final Object invoke(Object composer, Object ignored) {
      HomeScreenKt.showMessage(text, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }
}
