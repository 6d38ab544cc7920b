/*
 * Holds the argument and change flags of a one-text composable and calls it again when Compose
 * restarts that scope. kind selects which of the two functions is called.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of a one-text composable: kind 0 is TimeLineUtils.StatusText, the others
 * HomeScreenKt.showMessage.
 */
public final class TextRestarter implements Function2 {
   public final String text;
   public final int $changed;
   public final byte kind;

   public TextRestarter(String text, int $changed, byte kind) {
      this.text = text;
      this.$changed = $changed;
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composer, Object ignored) {
      // Only 0 selects StatusText. Any other byte value goes to showMessage.
      if (kind == 0) {
         TimeLineUtils.StatusText(text, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      } else {
         HomeScreenKt.showMessage(text, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      }
      return Unit.INSTANCE;
   }
}
