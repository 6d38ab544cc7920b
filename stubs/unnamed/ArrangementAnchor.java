// Stand-in for the alignment lambda of Arrangement.spacedBy: kind 5 keeps the group at the start.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ArrangementAnchor implements Function2 {
    public final byte kind;

    public ArrangementAnchor(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object size, Object layoutDirection) {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ArrangementAnchor a && a.kind == kind;
    }

    @Override
    public int hashCode() {
        return kind;
    }
}
