/*
 * Lets Compose rerun showInputForm for its restart scope with the client, onSubmit and flags kept
 * from the last call. The composer arrives as the first argument, and the second is ignored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of HomeScreenKt.showInputForm.
 */
public final class InputFormRestarter implements Function2 {
   public final FrigateClient client;
   public final Function0 onSubmit;
   public final int $changed;

   public InputFormRestarter(FrigateClient client, Function0 onSubmit, int $changed, byte kind) {
      this.client = client;
      this.onSubmit = onSubmit;
      this.$changed = $changed;
   }

   @Override
   public final Object invoke(Object composer, Object ignored) {
      // Setting bit 0 marks the call as forced, so the form body runs instead of being skipped.
      HomeScreenKt.showInputForm(client, onSubmit, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }
}
