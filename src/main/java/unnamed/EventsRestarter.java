package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of App.showEvents.
 */
public final class EventsRestarter implements Function2 {
   public final FrigateClient client;
   public final Function0 onLoggedOut;
   public final int $changed;

   public EventsRestarter(FrigateClient client, Function0 onLoggedOut, int $changed) {
      this.client = client;
      this.onLoggedOut = onLoggedOut;
      this.$changed = $changed;
   }

   @Override
   public final Object invoke(Object composer, Object ignored) {
      App.showEvents(client, onLoggedOut, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }
}
