package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content of the login button: the action, or a waiting text while the login runs.
 */
public final class BusyLabel implements Function2 {
   public final MutableState busy;

   public BusyLabel(MutableState busy, byte kind) {
      this.busy = busy;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer c = (Composer)composer;
      int ch = ((Number)changed).intValue();
      if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
         String label = (Boolean)busy.getValue() ? "Anmelden\u2026" : "Anmelden";
         Texts.text(label, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, c, 0, 0, 131070);
      } else {
         c.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
