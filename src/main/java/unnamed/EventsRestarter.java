/*
 * Keeps the arguments of one EventsScreen call and repeats it with the composer passed to invoke,
 * ignoring the second argument.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of EventsScreenKt.EventsScreen.
 */
public final class EventsRestarter implements Function2 {
   public final FrigateClient client;
   public final Function0 onLoggedOut;
   public final Function2 onOpen;
   public final int $changed;

   public EventsRestarter(FrigateClient client, Function0 onLoggedOut, Function2 onOpen, int $changed) {
      this.client = client;
      this.onLoggedOut = onLoggedOut;
      this.onOpen = onOpen;
      this.$changed = $changed;
   }

   @Override
   public final Object invoke(Object composer, Object ignored) {
      // Setting the low bit of the saved flags makes EventsScreen's dirty value odd, and that bit
      // is what it passes to shouldExecute as its first argument.
      EventsScreenKt.EventsScreen(client, onLoggedOut, onOpen, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }
}
