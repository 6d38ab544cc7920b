/*
 * Flips the Boolean in a Compose MutableState on each invocation, so it can serve as a no-argument
 * click callback that returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Flips a Boolean state, e.g. muted.
public final class ToggleAction implements Function0 {
    public final MutableState state;

    public ToggleAction(final MutableState state) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        // The state must hold a non-null Boolean, since unboxing null would throw.
        state.setValue(!(Boolean) state.getValue());
        return Unit.INSTANCE;
    }
}
