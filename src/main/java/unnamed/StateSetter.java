package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Value change of a login field: stores the new text in the field's state.
 */
public final class StateSetter implements Function1 {
   public final MutableState state;

   public StateSetter(MutableState state, byte kind) {
      this.state = state;
   }

   @Override
   public final Object invoke(Object text) {
      state.setValue(text);
      return Unit.INSTANCE;
   }
}
