// Stand-in for the library owner of a suspend (Long, Any?) function (not served).
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendTarget {
    Object runSuspending(long value, Object argument, Continuation continuation);
}
