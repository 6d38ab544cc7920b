// Stand-in for compose-ui's CombinedModifier.
package unnamed;

import java.util.List;

public record CombinedModifier(Modifier outer, Modifier inner) implements Modifier {
    @Override
    public void elements(List<Modifier> out) {
        outer.elements(out);
        inner.elements(out);
    }
}
