package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of HomeScreenKt.showMainContent.
 */
public final class MainContentRestarter implements Function2 {
   public final FrigateClient client;
   public final Function1 onCameraClick;
   public final Function0 onRefresh;
   public final Function0 onSettings;
   public final Function0 onEvents;
   public final int $changed;

   public MainContentRestarter(FrigateClient client, Function1 onCameraClick, Function0 onRefresh, Function0 onSettings, Function0 onEvents, int $changed) {
      this.client = client;
      this.onCameraClick = onCameraClick;
      this.onRefresh = onRefresh;
      this.onSettings = onSettings;
      this.onEvents = onEvents;
      this.$changed = $changed;
   }

   @Override
   public final Object invoke(Object composer, Object ignored) {
      HomeScreenKt.showMainContent(client, onCameraClick, onRefresh, onSettings, onEvents, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }
}
