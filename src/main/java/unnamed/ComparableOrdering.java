/*
 * Orders Comparable values naturally (kind 0) or in reverse (any other kind) through two shared
 * instances. reverse() swaps between NATURAL and REVERSE rather than wrapping. Both compare paths
 * call getClass() so that a null left argument fails with NullPointerException. The reverse path
 * returns 0 for the same object without calling compareTo.
 */
package unnamed;

import com.google.common.collect.Ordering;

import java.io.Serializable;

public final class ComparableOrdering extends Ordering implements Serializable {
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
    public final int compare(Object left, Object right) {
        switch (kind) {
            case 0:
                Comparable<Object> naturalLeft = (Comparable)left;
                Comparable<Object> naturalRight = (Comparable)right;
                naturalLeft.getClass();
                naturalRight.getClass();
                return naturalLeft.compareTo(naturalRight);
            default:
                Comparable<Object> reverseLeft = (Comparable)left;
                Comparable<Object> reverseRight = (Comparable)right;
                reverseLeft.getClass();
                // Arguments are swapped, so the right value's compareTo decides the reversed
                // order.
                return (reverseLeft == reverseRight) ? 0 : reverseRight.compareTo(reverseLeft);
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
