/*
 * A suspend block that runs as one loop, driven by label. At the loop top it checks whether the
 * lifecycle is at least STARTED and a network is active. If so it fetches a snapshot (label 1);
 * otherwise it waits INTERVAL_MS (label 2). The fetch result updates bitmap, lastUpdate and
 * failures, and then a wait follows. After every wait the check runs again. The states are owned
 * by the caller, and this block only writes them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import java.time.LocalTime;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Polls the latest snapshot of one camera while the screen is started and the device is online.
 * A snapshot resets the failure count and stamps the time; a missing one counts as a failure. A
 * rejected login calls onLoggedOut and ends the polling.
 */
public final class StatusPollingTask extends SuspendLambda implements Function2 {
   // Time between two polls, and between two checks while stopped or offline.
   public static final long INTERVAL_MS = 10000L;

   /**
    * 1 means the last suspension was the snapshot fetch. 0 and 2, the start and a finished wait,
    * both lead to the readiness check.
    */
   public int label;
   public final Lifecycle lifecycle;
   public final FrigateClient client;
   public final Camera camera;
   public final Function0 onLoggedOut;
   public final ConnectivityManager connectivity;
   public final MutableState bitmap;
   public final MutableState lastUpdate;
   public final MutableState failures;

   public StatusPollingTask(Lifecycle lifecycle, FrigateClient client, Camera camera, Function0 onLoggedOut, ConnectivityManager connectivity, MutableState bitmap,
                            MutableState lastUpdate, MutableState failures, Continuation completion) {
      super(2, completion);
      this.lifecycle = lifecycle;
      this.client = client;
      this.camera = camera;
      this.onLoggedOut = onLoggedOut;
      this.connectivity = connectivity;
      this.bitmap = bitmap;
      this.lastUpdate = lastUpdate;
      this.failures = failures;
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      return new StatusPollingTask(lifecycle, client, camera, onLoggedOut, connectivity, bitmap, lastUpdate, failures, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((StatusPollingTask)create((Continuation)completion, scope)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      while (true) {
         if (label == 1) {
            // The snapshot request has finished
            if (result instanceof ResultFailure) {
               Throwable failure = ((ResultFailure)result).exception;
               if (failure instanceof CancellationException) {
                  ResultChecks.throwOnFailure(result);
               }

               if (failure instanceof UnauthorizedException) {
                  // After onLoggedOut the block returns without suspending again, so no further
                  // polls happen.
                  onLoggedOut.invoke();
                  return Unit.INSTANCE;
               }
            }

            // Any other outcome, such as a failure of another kind or a null result, falls into
            // the else branch.
            if (result instanceof Bitmap) {
               bitmap.setValue(result);
               lastUpdate.setValue(LocalTime.now());
               failures.setValue(0);
            } else {
               // For example, a count of 2 becomes 3. A single Bitmap later sets it back to 0.
               failures.setValue(((Number)failures.getValue()).intValue() + 1);
            }

            // If the delay returns without suspending, control falls through to the readiness
            // check at the loop top.
            label = 2;
            result = CoroutineHelpers.delay(INTERVAL_MS, this);
            if (result == suspended) {
               return suspended;
            }
         }

         // Start, or the wait is over
         ResultChecks.throwOnFailure(result);
         // A null ConnectivityManager skips the network check, so only the lifecycle state then
         // decides.
         if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED) && (connectivity == null || connectivity.getActiveNetwork() != null)) {
            label = 1;
            // The catch only covers exceptions thrown before the fetch suspends. It wraps them as
            // a ResultFailure, so they go through the same failure handling as a resumed fetch.
            try {
               result = client.fetchLatestSnapshot(camera.name, 180, this);
            } catch (Exception e) {
               result = new ResultFailure(e);
            }
         } else {
            // While stopped or offline, only the wait runs. label 2 makes the resumed block repeat
            // the check instead of reading a snapshot result.
            label = 2;
            result = CoroutineHelpers.delay(INTERVAL_MS, this);
         }

         if (result == suspended) {
            return suspended;
         }
      }
   }
}
