// Stand-in for the Compose holder of a float amount in state that ValueAboveZeroState reads.
package unnamed;

import androidx.compose.runtime.MutableState;

public final class AmountHolder {
    public final MutableState amount;

    public AmountHolder(MutableState amount) {
        this.amount = amount;
    }
}
