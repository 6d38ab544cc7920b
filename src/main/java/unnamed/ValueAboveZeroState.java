/*
 * A no-argument function that reports whether the source's current amount, read as a float, is
 * above zero. Both modes compute the same test, and the result is returned as a boxed Boolean.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueAboveZeroState implements Function0 {
    public final byte mode;
    public final AmountHolder source;

    public ValueAboveZeroState(final AmountHolder source, final byte mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        boolean aboveZero;
        switch (mode) {
            // Zero, negative values and NaN all give false.
            case 0: aboveZero = (((Number) source.amount.getValue()).floatValue() > 0.0f); break;
            default: aboveZero = (((Number) source.amount.getValue()).floatValue() > 0.0f); break;
        }

        return aboveZero;
    }
}
