package unnamed;

import com.google.common.collect.Ordering;

import java.io.Serializable;

public final class ComparableOrdering extends Ordering implements Serializable {
    /**
     * Shared instances, so reverse().reverse() returns the same object.
     */
    public static final ComparableOrdering NATURAL = new ComparableOrdering((byte) 0);
    public static final ComparableOrdering REVERSE = new ComparableOrdering((byte) 1);
    public final byte kind;

    public ComparableOrdering(byte kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Ordering reverse() {
        switch (kind) {
            case 0:
                return REVERSE;
            default:
                return NATURAL;
        }
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // Natural order. A null on either side throws.
                Comparable<Object> comparable = (Comparable)obj;
                Comparable<Object> comparable2 = (Comparable)obj2;
                comparable.getClass();
                comparable2.getClass();
                return comparable.compareTo(comparable2);
            default:
                // Reverse order. Identical references compare as 0 without calling compareTo;
                // otherwise the second is compared to the first.
                Comparable<Object> comparable3 = (Comparable)obj;
                Comparable<Object> comparable4 = (Comparable)obj2;
                comparable3.getClass();
                return (comparable3 == comparable4) ? 0 : comparable4.compareTo(comparable3);
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "Ordering.natural()";
            default:
                return "Ordering.natural().reverse()";
        }
    }
}
