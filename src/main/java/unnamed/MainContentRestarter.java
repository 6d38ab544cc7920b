/*
 * Gives Compose a way to rerun showMainContent for its restart scope. The client, the four
 * callbacks for camera clicks, notification setup, events and logout, and the change flags are
 * kept from the last call. The composer comes in as the first argument, and the second is ignored.
 */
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
   public final Function0 onSetUpNotifications;
   public final Function0 onEvents;
   public final Function0 onLoggedOut;
   public final int $changed;

   public MainContentRestarter(FrigateClient client, Function1 onCameraClick, Function0 onSetUpNotifications, Function0 onEvents, Function0 onLoggedOut, int $changed) {
      this.client = client;
      this.onCameraClick = onCameraClick;
      this.onSetUpNotifications = onSetUpNotifications;
      this.onEvents = onEvents;
      this.onLoggedOut = onLoggedOut;
      this.$changed = $changed;
   }

   @Override
   public final Object invoke(Object composer, Object ignored) {
      // Bit 0 marks this rerun as forced, so showMainContent is not skipped.
      HomeScreenKt.showMainContent(client, onCameraClick, onSetUpNotifications, onEvents, onLoggedOut, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }
}
