// Stand-ins for the library-internal pieces that ActionCoroutine's bodies run on (compose foundation and
// animation nodes and helpers that no served package has; no app code builds them). The flows, channel,
// scopes and frame clock under them are the real kotlinx / compose runtime ones.
package unnamed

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

class PendingOperation

object Operations {
   @JvmStatic
   fun await(operation: PendingOperation, value: Any?, continuation: Continuation): Any? = Unit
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

class ChannelCollectBlock(private val channel: Channel<Any?>, completion: Continuation?, private val kind: Byte) :
   SuspendLambda(2, completion), Function2 {
   override fun invoke(scope: Any?, completion: Any?): Any? =
      (create(completion as Continuation, scope) as ChannelCollectBlock).invokeSuspend(Unit)

   override fun create(completion: Continuation, value: Any?): Continuation = ChannelCollectBlock(channel, completion, kind)

   override fun invokeSuspend(result: Any?): Any? {
      ResultChecks.throwOnFailure(result)
      return Unit
   }
}

class ScopedWorker

class ScopedWorkerBlock(private val worker: ScopedWorker, completion: Continuation?) : SuspendLambda(2, completion), Function2 {
   override fun invoke(scope: Any?, completion: Any?): Any? =
      (create(completion as Continuation, scope) as ScopedWorkerBlock).invokeSuspend(Unit)

   override fun create(completion: Continuation, value: Any?): Continuation = ScopedWorkerBlock(worker, completion)

   override fun invokeSuspend(result: Any?): Any? {
      ResultChecks.throwOnFailure(result)
      return Unit
   }
}
