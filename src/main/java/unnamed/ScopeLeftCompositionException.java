/*
 * Cancellation exception whose message depends on kind: 1 selects one text, any other kind the
 * other; the base always gets 1.
 */
package unnamed;

public final class ScopeLeftCompositionException extends CancellationExceptionBase {
    public ScopeLeftCompositionException(byte kind) {
        super(kind == 1 ? "The coroutine scope left the composition" : "rememberCoroutineScope left the composition", (byte) 1);
    }
}
