/*
 * Both public constructors feed one private constructor, and cameraToOpen picks the behaviour:
 * null gives the list form, non-null the open form, where the cameras field holds the screen
 * state. invokeSuspend calls client.load once and turns a thrown exception into a ResultFailure,
 * so synchronous and resumed failures meet the same branches below. The label field moves to 1
 * before the call, so a resume skips straight to the handling.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Loads the camera list once. A rejected login calls onLoggedOut; any other failure stores its
 * message as the load error. The second form opens the camera a notification names instead: it
 * sets the screen state to the loaded camera of that name, and nothing opens on a failure.
 */
public final class LoadCamerasTask extends SuspendLambda implements Function2 {
   public int label;
   public final FrigateClient client;
   public final Function0 onLoggedOut;
   public final MutableState cameras;
   public final MutableState error;
   public final String cameraToOpen;

   public LoadCamerasTask(FrigateClient client, Function0 onLoggedOut, MutableState cameras, MutableState error, Continuation completion, byte kind) {
      this(client, onLoggedOut, cameras, error, null, completion);
   }

   /**
    * Passes null for onLoggedOut and error; the open form returns before either is used.
    */
   public LoadCamerasTask(FrigateClient client, String cameraToOpen, MutableState screen, Continuation completion) {
      this(client, null, screen, null, cameraToOpen, completion);
   }

   private LoadCamerasTask(FrigateClient client, Function0 onLoggedOut, MutableState cameras, MutableState error, String cameraToOpen, Continuation completion) {
      super(2, completion);
      this.client = client;
      this.onLoggedOut = onLoggedOut;
      this.cameras = cameras;
      this.error = error;
      this.cameraToOpen = cameraToOpen;
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      return new LoadCamerasTask(client, onLoggedOut, cameras, error, cameraToOpen, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LoadCamerasTask)create((Continuation)completion, scope)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      if (label == 0) {
         ResultChecks.throwOnFailure(result);
         label = 1;
         try {
            result = client.load(this);
         } catch (Exception e) {
            result = new ResultFailure(e);
         }

         if (result == suspended) {
            return suspended;
         }
      }

      if (result instanceof ResultFailure) {
         Throwable failure = ((ResultFailure)result).exception;
         if (failure instanceof CancellationException) {
            // A CancellationException goes to throwOnFailure instead of being shown as a load
            // error or treated as a logout.
            ResultChecks.throwOnFailure(result);
         } else if (cameraToOpen != null) {
            // The open form ignores every other failure, a 401 included, so it never logs out.
            return Unit.INSTANCE;
         } else if (failure instanceof UnauthorizedException) {
            onLoggedOut.invoke();
         } else {
            // Falls back to the class's simple name when there is no message, for example
            // "IllegalStateException".
            error.setValue(failure.getMessage() != null ? failure.getMessage() : failure.getClass().getSimpleName());
         }
      } else if (cameraToOpen == null) {
         cameras.setValue(result);
      } else {
         // The loop does not stop at a match, so with duplicate names the last one wins; with no
         // match the screen state is left as it was.
         for (Object camera : (List)result) {
            if (((Camera)camera).name.equals(cameraToOpen)) {
               cameras.setValue(camera);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
