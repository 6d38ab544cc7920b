package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The actions of the events screen. As a click it loads the next page of events; for a tapped
 * event it runs the event action, which reports in the status state.
 */
public final class EventsAction implements Function0, Function1 {
   public final CoroutineScope scope;
   public final FrigateClient client;
   public final Context context;
   // events, end reached, paging on, camera, label, zone and score filters, status, cameras
   public final MutableState[] states;

   public EventsAction(CoroutineScope scope, FrigateClient client, Context context, MutableState[] states) {
      this.scope = scope;
      this.client = client;
      this.context = context;
      this.states = states;
   }

   @Override
   public final Object invoke() {
      CoroutineHelpers.launch(scope, null, new ListRefreshJob(states[0], states[2], states[1], client, states[3], states[4], states[5], states[6], null), 3);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object event) {
      // Camera names to the titles the screens show
      LinkedHashMap names = new LinkedHashMap();
      List cameras = (List)states[8].getValue();
      for (int i = 0; cameras != null && i < cameras.size(); i++) {
         names.put(((Camera)cameras.get(i)).name, ((Camera)cameras.get(i)).title);
      }

      CoroutineHelpers.launch(scope, null, new RegistrationTask(states[7], context, client, (Event)event, names, null), 3);
      return Unit.INSTANCE;
   }
}
