package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Click on the header menu: logs out by dropping the stored token, then hands over to onEvents,
 * which leads back to the login form.
 */
public final class HeaderMenuAction implements Function0 {
   public final CoroutineScope scope;
   public final FrigateClient client;
   public final Function0 onEvents;
   public final Context context;

   public HeaderMenuAction(CoroutineScope scope, FrigateClient client, Function0 onEvents, Context context, byte kind) {
      this.scope = scope;
      this.client = client;
      this.onEvents = onEvents;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      client.saveToken(null);
      onEvents.invoke();
      return Unit.INSTANCE;
   }
}
