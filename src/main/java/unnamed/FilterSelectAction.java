package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click on a floor chip: selects its label as the filter, null for "Alle".
 */
public final class FilterSelectAction implements Function0 {
   public final String label;
   public final MutableState filter;

   public FilterSelectAction(String label, MutableState filter, byte kind) {
      this.label = label;
      this.filter = filter;
   }

   @Override
   public final Object invoke() {
      filter.setValue(label);
      return Unit.INSTANCE;
   }
}
