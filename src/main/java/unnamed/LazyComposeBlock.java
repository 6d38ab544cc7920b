/*
 * Zero-argument block whose kind selects what it does with the composer. Kind 0 applies a change
 * with null arguments and returns Unit. Any other kind returns composer.currentValue().
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LazyComposeBlock implements Function0 {
    public final Composer composer;

    public LazyComposeBlock(Composer composer, DefaultConstructorMarker marker) {
        // This form always uses kind 0. The marker is not stored.
        this.kind = 0;
        this.composer = composer;
    }

    public LazyComposeBlock(Composer composer, byte kind) {
        this.kind = kind;
        this.composer = composer;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                composer.applyChange(null, null);
                return Unit.INSTANCE;
            case 1:
                return composer.currentValue();
            default:
                return composer.currentValue();
        }
    }
    /**
     * Fixed at construction; kinds other than 0 and 1 behave like 1.
     */
    public final byte kind;
}
