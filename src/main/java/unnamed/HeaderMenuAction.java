package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Click on the header menu: logs out through onLoggedOut, which drops the stored token and leads back
 * to the login form.
 */
public final class HeaderMenuAction implements Function0 {
   public final Function0 onLoggedOut;

   public HeaderMenuAction(CoroutineScope scope, FrigateClient client, Function0 onLoggedOut, Context context, byte kind) {
      this.onLoggedOut = onLoggedOut;
   }

   @Override
   public final Object invoke() {
      onLoggedOut.invoke();
      return Unit.INSTANCE;
   }
}
