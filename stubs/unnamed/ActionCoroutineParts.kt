// Stand-ins for the library-internal pieces that ActionCoroutine's bodies run on (compose foundation and
// animation nodes and helpers that no served package has; no app code builds them). The flows, deferred,
// channel, scopes and frame clock under them are the real kotlinx / compose runtime ones.
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class StateStore {
   @JvmField
   val stateFlow: StateFlow<Any?> = MutableStateFlow(null)
}

class StateObserverNode {
   @JvmField
   val stateStore = StateStore()
}

class StateWatcherNode {
   @JvmField
   val stateStore = StateStore()
}

// Keeps the latest state in the first ref.
class TripleRefCollector(
   private val first: ObjectRef,
   private val second: ObjectRef,
   private val third: ObjectRef,
   private val node: StateObserverNode,
   private val kind: Byte,
) : FlowCollector {
   override suspend fun emit(value: Any?) {
      first.element = value
   }
}

class RefCollector(private val ref: ObjectRef, private val node: StateWatcherNode, private val kind: Byte) : FlowCollector {
   override suspend fun emit(value: Any?) {
      ref.element = value
   }
}

// An operation that completes later, with a value or a failure.
class PendingOperation {
   @JvmField
   val result: CompletableDeferred<Any?> = CompletableDeferred()
}

object Operations {
   // Suspends until the operation has completed and returns its value; a failure is thrown to the caller.
   @JvmStatic
   fun await(operation: PendingOperation, value: Any?, continuation: Continuation): Any? =
      suspend { operation.result.await() }.startCoroutineUninterceptedOrReturn(continuation)
}

interface SuspendTask {
   fun execute(continuation: Continuation): Any?
}

class OffsetHolder {
   @JvmField
   var offset: Any? = null
}

class FloatAnimatable {
   @JvmField
   var value: Float = 0f
}

object AnimationFunctions {
   // Bit 0 of mask means dampingRatio was not given; the default is 1.
   @JvmStatic
   fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float, mask: Int): Any =
      Triple(if (mask and 1 != 0) 1f else dampingRatio, stiffness, visibilityThreshold)

   // Snaps to the target and reports the one step.
   @JvmStatic
   fun animateTo(animatable: FloatAnimatable, target: Float, spec: Any?, block: Function1, continuation: Continuation): Any? {
      animatable.value = target
      block.invoke(animatable)
      return Unit
   }
}

class AnimationStepBlock(private val kind: Byte) : Function1 {
   override fun invoke(step: Any?): Any? = Unit
}

class FrameCallback(private val kind: Byte) : Function1 {
   override fun invoke(frameTimeNanos: Any?): Any? = Unit
}

class EventSource {
   @JvmField
   val channel: Channel<Any?> = Channel(Channel.UNLIMITED)
}

// Receives the channel's items until the channel is closed or the scope is cancelled.
class ChannelCollectBlock(private val channel: Channel<Any?>, completion: Continuation?, private val kind: Byte) : Function2 {
   override fun invoke(scope: Any?, completion: Any?): Any? =
      suspend { for (item in channel) {} }.startCoroutineUninterceptedOrReturn(completion as Continuation)
}

// Suspend work, invoked with its scope and continuation as the app's lambdas are.
class ScopedWorker(@JvmField val work: Function2)

// Runs the worker's work in the scope it is handed.
class ScopedWorkerBlock(private val worker: ScopedWorker, completion: Continuation?) : Function2 {
   override fun invoke(scope: Any?, completion: Any?): Any? = worker.work.invoke(scope, completion)
}
