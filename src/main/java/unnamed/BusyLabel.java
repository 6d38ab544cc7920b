/*
 * Draws the login button's label from the busy state. Because busy is read inside the body, a
 * change to it recomposes this label alone.
 */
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
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      int changed = ((Number)changedObject).intValue();
      // The body is skipped only when bit 1 of changed is clear and its two low bits equal 2.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         // The trailing ellipsis marks the waiting state.
         String label = (Boolean)busy.getValue() ? "Anmelden\u2026" : "Anmelden";
         Texts.text(label, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
