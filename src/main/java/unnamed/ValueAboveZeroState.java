package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Yields true only when amount is above zero. Both modes compute the same.
 */
public final class ValueAboveZeroState implements Function0 {
    public final byte mode;
    public final AmountHolder source;

    public ValueAboveZeroState(final AmountHolder toffset, final byte mode) {
        this.mode = mode;
        source = toffset;
    }

    @Override
    public final Object invoke() {
        final byte mode = this.mode;
        final AmountHolder v4 = this.source;
        final boolean z3 = true;
        boolean b2;
        switch (mode) {
            // NaN and -0.0 are not greater than 0.0f, so both give false.
            case 0: b2 = (((Number) v4.amount.getValue()).floatValue() > 0.0f) ? z3 : false; break;
            default: b2 = (((Number) v4.amount.getValue()).floatValue() > 0.0f) ? z3 : false; break;
        }

        return b2;
    }
}
