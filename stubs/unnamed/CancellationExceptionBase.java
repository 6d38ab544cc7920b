// Stand-in for Compose's internal stack-less CancellationException base.
package unnamed;

import java.util.concurrent.CancellationException;

public class CancellationExceptionBase extends CancellationException {
    public CancellationExceptionBase(String message, byte kind) {
        super(message);
    }

    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
