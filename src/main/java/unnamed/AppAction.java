package unnamed;

import android.app.Activity;
import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The callbacks App hands to the screens, chosen by kind: 0 logged in, 1 open a camera, 2 set up
 * notifications, 3 open all events, 4 log out (the menu, or a login the server no longer takes), 5 back
 * to the home screen. A camera opens live, or on the event whose id comes with it.
 */
public final class AppAction implements Function0, Function1, Function2 {
   public final FrigateClient client;
   public final Context context;
   public final MutableState loggedIn;
   public final MutableState screen;
   public final MutableState review;
   public final byte kind;

   public AppAction(FrigateClient client, Context context, MutableState loggedIn, MutableState screen, MutableState review, byte kind) {
      this.client = client;
      this.context = context;
      this.loggedIn = loggedIn;
      this.screen = screen;
      this.review = review;
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            loggedIn.setValue(Boolean.TRUE);
            break;
         case 2:
            UnifiedPushUtils.linkDistributor((Activity)context);
            break;
         case 3:
            screen.setValue("events");
            break;
         case 5:
            screen.setValue(null);
            break;
         default:
            client.saveToken(null);
            screen.setValue(null);
            loggedIn.setValue(Boolean.FALSE);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object camera) {
      return invoke(camera, null);
   }

   @Override
   public final Object invoke(Object camera, Object eventId) {
      review.setValue(eventId);
      screen.setValue(camera);
      return Unit.INSTANCE;
   }
}
