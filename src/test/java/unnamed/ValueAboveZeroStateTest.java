/*
 * Checks that ValueAboveZeroState yields true while the held amount is 0.5 and false for 0, -0,
 * NaN and -1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import org.junit.Test;

public class ValueAboveZeroStateTest {
    @Test
    public void trueOnlyForPositiveAmounts() {
        MutableState<Object> amount = SnapshotStateKt.mutableStateOf(0.5f, SnapshotStateKt.structuralEqualityPolicy());
        ValueAboveZeroState state = new ValueAboveZeroState(new AmountHolder(amount), (byte) 0);
        assertEquals(Boolean.TRUE, state.invoke());
        // None of these is above zero: NaN compares false and -0 equals 0.
        for (float value : new float[] {0f, -0f, Float.NaN, -1f}) {
            amount.setValue(value);
            assertEquals(Boolean.FALSE, state.invoke());
        }
    }
}
