/*
 * A one-step coroutine first clears the events state, so the screen shows its loading text. It
 * then awaits fetchFilteredEvents with the four filter states and before left null. Finally it
 * writes the page and the end flag back into the shared state array.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Loads the newest page of events with the screen's filters. A page under 50 events is the end;
 * a failed load shows an empty list.
 */
public final class EventsPageTask extends SuspendLambda implements Function2 {
   public int label;
   public final FrigateClient client;
   // events, end reached, paging on, camera, label, zone and score filters
   public final MutableState[] states;

   public EventsPageTask(FrigateClient client, MutableState[] states, Continuation completion) {
      super(2, completion);
      this.client = client;
      this.states = states;
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      return new EventsPageTask(client, states, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((EventsPageTask)create((Continuation)completion, scope)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      if (label == 0) {
         ResultChecks.throwOnFailure(result);
         states[0].setValue(null);
         label = 1;
         try {
            // Exceptions thrown straight from the call are wrapped in ResultFailure, so the code
            // below handles them like a failed resume.
            result = EventsScreenKt.fetchFilteredEvents(client, states[3], states[4], states[5], states[6], null, this);
         } catch (Exception e) {
            result = new ResultFailure(e);
         }

         if (result == suspended) {
            return suspended;
         }
      }

      // Cancellation is rethrown instead of showing up as an empty list; any other failure, or a
      // result that is not a list, becomes the empty list below.
      if (result instanceof ResultFailure && ((ResultFailure)result).exception instanceof CancellationException) {
         ResultChecks.throwOnFailure(result);
      }

      List events = result instanceof List ? (List)result : CollectionsKt.emptyList();
      states[0].setValue(events);
      // Example: 50 events leave end reached false, while 12 set it true; the empty list after a
      // failure also counts as the end.
      states[1].setValue(events.size() < 50);
      return Unit.INSTANCE;
   }
}
