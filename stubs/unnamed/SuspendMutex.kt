// Facade over a kotlinx.coroutines Mutex, locked with an explicit continuation.
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex

class SuspendMutex {
   private val delegate = Mutex(false)

   fun lock(continuation: Continuation): Any? {
      return (suspend { delegate.lock(null) }).startCoroutineUninterceptedOrReturn(continuation)
   }

   fun unlock(owner: Any?) {
      delegate.unlock(owner)
   }
}
