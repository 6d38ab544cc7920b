/*
 * Reruns App.show with the states captured on its last pass, and serves as that pass's recompose
 * update block. Bit 1 is set in the stored flags before updateChangedFlags. The value App.show
 * masks therefore cannot equal 1170, so its body runs.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of App.show.
 */
public final class AppRestarter implements Function2 {
   public final FrigateClient client;
   public final MutableState loggedIn;
   public final MutableState screen;
   public final MutableState review;
   /**
    * These are the flags App.show first received, without the per-argument bits it added.
    */
   public final int $changed;

   public AppRestarter(FrigateClient client, MutableState loggedIn, MutableState screen, MutableState review, int $changed) {
      this.client = client;
      this.loggedIn = loggedIn;
      this.screen = screen;
      this.review = review;
      this.$changed = $changed;
   }

   @Override
   public final Object invoke(Object composer, Object ignored) {
      App.show(client, loggedIn, screen, review, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }
}
