// Stand-in for compose-ui's Modifier companion: the empty chain.
package unnamed;

import java.util.List;

public final class EmptyModifier implements Modifier {
    public static final EmptyModifier instance = new EmptyModifier();

    @Override
    public Modifier then(Modifier other) {
        return other;
    }

    @Override
    public void elements(List<Modifier> out) {
    }
}
