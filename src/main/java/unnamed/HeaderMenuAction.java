package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Click on the header menu: logs out through onEvents, which drops the stored token and leads back
 * to the login form.
 */
public final class HeaderMenuAction implements Function0 {
   public final Function0 onEvents;

   public HeaderMenuAction(CoroutineScope scope, FrigateClient client, Function0 onEvents, Context context, byte kind) {
      this.onEvents = onEvents;
   }

   @Override
   public final Object invoke() {
      onEvents.invoke();
      return Unit.INSTANCE;
   }
}
