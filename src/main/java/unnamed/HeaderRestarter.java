package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of HomeScreenKt.showStatusHeader.
 */
public final class HeaderRestarter implements Function2 {
   public final FrigateClient client;
   public final Camera status;
   public final Function0 onRefresh;
   public final Function0 onSettings;
   public final int $changed;

   public HeaderRestarter(FrigateClient client, Camera status, Function0 onRefresh, Function0 onSettings, int $changed, byte kind) {
      this.client = client;
      this.status = status;
      this.onRefresh = onRefresh;
      this.onSettings = onSettings;
      this.$changed = $changed;
   }

   @Override
   public final Object invoke(Object composer, Object ignored) {
      HomeScreenKt.showStatusHeader(client, status, onRefresh, onSettings, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }
}
