package unnamed;

import androidx.compose.runtime.State;

public final class ValueHolder {

    public final State source;

    /**
     * Wraps one State, fixed at construction.
     */
    public ValueHolder(State source) {

        this.source = source;
    }

}
