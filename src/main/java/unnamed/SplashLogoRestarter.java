/*
 * Re-runs HomeScreenKt.showSplashLogo with the size and change flags kept from the first call
 * whenever Compose restarts that scope.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of HomeScreenKt.showSplashLogo.
 */
public final class SplashLogoRestarter implements Function2 {
   public final int size;
   public final int $changed;

   public SplashLogoRestarter(int size, int $changed) {
      this.size = size;
      this.$changed = $changed;
   }

   @Override
   public final Object invoke(Object composer, Object ignored) {
      // Or-ing 1 into the stored flags sets the force bit, so the restarted call runs its body
      // instead of skipping it as unchanged.
      HomeScreenKt.showSplashLogo(size, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }
}
