package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A tap on one event of the events screen, by kind: 0 runs the event action, which reports in the
 * status state; 1 opens the event's camera on it.
 */
public final class EventsAction implements Function0 {
   public final EventsListContent content;
   public final Event event;
   public final byte kind;

   public EventsAction(EventsListContent content, Event event, byte kind) {
      this.content = content;
      this.event = event;
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      if (kind == 0) {
         CoroutineHelpers.launch(content.scope, null, new RegistrationTask(content.states[7], content.context, content.client, event, content.names, null), 3);
         return Unit.INSTANCE;
      }

      List cameras = (List)content.states[8].getValue();
      for (int i = 0; cameras != null && i < cameras.size(); i++) {
         if (((Camera)cameras.get(i)).name.equals(event.camera)) {
            content.onOpen.invoke(cameras.get(i), event.id);
         }
      }

      return Unit.INSTANCE;
   }
}
