// Stand-in for the library owner of a suspend handle(Long, Long) (a fling-style callback; not served).
package unnamed;

import kotlin.coroutines.Continuation;

public interface LongPairHandler {
    Object handle(long start, long end, Continuation continuation);
}
