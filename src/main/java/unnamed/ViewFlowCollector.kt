/*
 * Starts an input session for a view, using the given scope's context as its own.
 * startInputSession runs as a state machine over a StartInputFrame. Label 0 builds the request
 * callback and session block and passes them with the shared session reference to coroutineScope
 * through SessionRunner. Label 1 is the resume after that.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Intrinsics

import android.view.View
import java.util.concurrent.atomic.AtomicReference

class ViewFlowCollector(
   @JvmField val view: View,
   @JvmField val inputService: InputService,
   @JvmField val scope: CoroutineScope
) : CoroutineScope {
   /**
    * Starts null and is shared by every startInputSession call on this instance.
    */
   @JvmField val session: AtomicReference<Any?> = AtomicReference(null)

   fun startInputSession(request: InputRequest?, continuation: Continuation?) {
      var frame: StartInputFrame? = null
      if (continuation is StartInputFrame) {
         val label = continuation.label
         // A set sign bit marks a frame being resumed, so it is reused with the bit cleared;
         // otherwise a new frame is made.
         if ((label and Int.MIN_VALUE) != 0) {
            continuation.label = label - Int.MIN_VALUE
            frame = continuation
         }
      }
      if (frame == null) {
         frame = StartInputFrame(this, continuation)
      }

      val result = frame.result
      val label = frame.label
      if (label != 0) {
         if (label != 1) {
            Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return
         }
         ResultChecks.throwOnFailure(result)
      } else {
         ResultChecks.throwOnFailure(result)
         val callback = RequestCallback(request, this, 1)
         val block = SessionBlock(this, null, 2)
         frame.label = 1
         if (CoroutineHelpers.coroutineScope(SessionRunner(callback, session, block, null), frame) === COROUTINE_SUSPENDED) {
            return
         }
      }
      // Reaching here, either directly or after a successful resume, always throws; only a failure
      // result leaves with its own exception.
      Intrinsics.throwIllegalState("unreachable")
   }

   override val coroutineContext: CoroutineContext
      get() = scope.coroutineContext
}
