// Stand-in for compose-ui's Modifier: modifiers are plain data, chained in order.
package unnamed;

import java.util.List;

public interface Modifier {
    default Modifier then(Modifier other) {
        return other == EmptyModifier.instance ? this : new CombinedModifier(this, other);
    }

    // Adds this chain's elements, outermost first.
    default void elements(List<Modifier> out) {
        out.add(this);
    }
}
