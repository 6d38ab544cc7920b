// Stand-in for Compose UI's PointerEvent helpers changedToDown and positionChange.
package unnamed;

public final class PointerChangeChecks {
    public static boolean changedToDown(PointerChange change) {
        return !change.previousPressed && change.pressed;
    }

    // A consumed change counts as not moved unless ignoreConsumed.
    public static long positionChange(PointerChange change, boolean ignoreConsumed) {
        if (!ignoreConsumed && change.isConsumed()) {
            return 0L;
        }
        return PackedOffset.minus(change.position, change.previousPosition);
    }
}
