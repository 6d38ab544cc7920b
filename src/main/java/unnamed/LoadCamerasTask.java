package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Loads the camera list once. A rejected login calls onEvents; any other failure stores its
 * message as the load error. The second form opens the camera a notification names instead: it
 * sets the screen state to the loaded camera of that name, and nothing opens on a failure.
 */
public final class LoadCamerasTask extends SuspendLambda implements Function2 {
   public int label;
   public final FrigateClient client;
   public final Function0 onEvents;
   public final MutableState cameras;
   public final State error;
   public final String open;

   public LoadCamerasTask(FrigateClient client, Function0 onEvents, MutableState cameras, State error, Continuation completion, byte kind) {
      this(client, onEvents, cameras, error, null, completion);
   }

   public LoadCamerasTask(FrigateClient client, String open, MutableState screen, Continuation completion) {
      this(client, null, screen, null, open, completion);
   }

   private LoadCamerasTask(FrigateClient client, Function0 onEvents, MutableState cameras, State error, String open, Continuation completion) {
      super(2, completion);
      this.client = client;
      this.onEvents = onEvents;
      this.cameras = cameras;
      this.error = error;
      this.open = open;
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      return new LoadCamerasTask(client, onEvents, cameras, error, open, completion);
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
            ResultChecks.throwOnFailure(result);
         } else if (open != null) {
            return Unit.INSTANCE;
         } else if (failure instanceof UnauthorizedException) {
            onEvents.invoke();
         } else {
            ((MutableState)error).setValue(failure.getMessage() != null ? failure.getMessage() : failure.getClass().getSimpleName());
         }
      } else if (open == null) {
         cameras.setValue(result);
      } else {
         for (Object camera : (List)result) {
            if (((Camera)camera).name.equals(open)) {
               cameras.setValue(camera);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
