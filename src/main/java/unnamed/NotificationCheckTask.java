package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Keeps the push state of the home screen current: it is set while an endpoint is stored and the
 * relay reported no error. The endpoint arrives later than the distributor link, so this checks
 * again every few seconds.
 */
public final class NotificationCheckTask extends SuspendLambda implements Function2 {
   public static final long INTERVAL_MS = 2000L;

   public final Context context;
   public final MutableState enabled;

   public NotificationCheckTask(Context context, MutableState enabled, Continuation completion, byte kind) {
      super(2, completion);
      this.context = context;
      this.enabled = enabled;
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      return new NotificationCheckTask(context, enabled, completion, (byte)1);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((NotificationCheckTask)create((Continuation)completion, scope)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      while (true) {
         ResultChecks.throwOnFailure(result);
         enabled.setValue(PushPrefs.getEndpoint(context) != null && PushPrefs.getLastError(context) == null);
         result = CoroutineHelpers.delay(INTERVAL_MS, this);
         if (result == suspended) {
            return suspended;
         }
      }
   }
}
