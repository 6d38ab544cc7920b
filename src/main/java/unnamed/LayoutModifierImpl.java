/*
 * Layout modifier node whose measuring is done entirely by measureBlock. It gets the scope, the
 * child measurable and the packed constraints wrapped in Constraints, and its result is cast to
 * MeasureResult.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class LayoutModifierImpl extends ModifierNode implements LayoutModifierNode {
    public Function3 measureBlock;

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {

        return (MeasureResult) measureBlock.invoke(measureScope,measurable,new Constraints(constraints));
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + measureBlock + ")";
    }
}
