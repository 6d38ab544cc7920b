/*
 * Turns a subscriber count into sharing commands for a flow. A positive count emits START once.
 * Zero or less emits STOP, waits Long.MAX_VALUE milliseconds, then emits
 * STOP_AND_RESET_REPLAY_CACHE. invoke builds a fresh LifecycleLoop holding the collector and count
 * and runs invokeSuspend, a state machine that keeps collector set until the last emit starts.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted

class LifecycleLoop(
   @JvmField val started: SharingStarted,
   completion: Continuation?
) : SuspendLambda(3, completion), Function3 {
   /**
    * Resume point: 0 not started, 1 after START, 2 after the zero delay, 3 after STOP, 4 after the
    * long wait, 5 after the final emit; any other value throws.
    */
   @JvmField var state: Byte = 0
   @JvmField var collector: FlowCollector? = null
   @JvmField var count = 0

   override fun invoke(collector: Any?, count: Any?, completion: Any?): Any? {
      val target = collector as FlowCollector
      val subscribers = (count as Number).toInt()
      val continuation = completion as Continuation
      // A new instance per call keeps each run's state apart from the instance that only holds
      // started.
      val loop = LifecycleLoop(started, continuation)
      loop.collector = target
      loop.count = subscribers
      return loop.invokeSuspend(Unit)
   }

   override fun invokeSuspend(result: Any?): Any? {
      val suspended = COROUTINE_SUSPENDED
      val current: FlowCollector?
      // 1: emit STOP next, 2: wait next, 3: emit STOP_AND_RESET_REPLAY_CACHE next
      val step: Int
      when (state.toInt()) {
         0 -> {
            ResultChecks.throwOnFailure(result)
            current = this.collector
            // Example: count 3 emits START and finishes; count 0 takes the delay path below.
            if (count > 0) {
               this.state = 1
               if (CoroutineHelpers.emit(current!!, SharingCommand.START, this) === suspended) {
                  return suspended
               }
               return Unit
            }
            this.collector = current
            this.state = 2
            if (CoroutineHelpers.delay(0L, this) === suspended) {
               return suspended
            }
            step = 1
         }
         1 -> {
            ResultChecks.throwOnFailure(result)
            return Unit
         }
         2 -> {
            current = this.collector
            ResultChecks.throwOnFailure(result)
            step = 1
         }
         3 -> {
            current = this.collector
            ResultChecks.throwOnFailure(result)
            step = 2
         }
         4 -> {
            current = this.collector
            ResultChecks.throwOnFailure(result)
            step = 3
         }
         5 -> {
            ResultChecks.throwOnFailure(result)
            return Unit
         }
         else -> {
            Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
         }
      }

      // Steps fall through in order, so resuming at step 1 also runs the long wait and the final
      // emit.
      if (step <= 1) {
         this.collector = current
         this.state = 3
         if (CoroutineHelpers.emit(current!!, SharingCommand.STOP, this) === suspended) {
            return suspended
         }
      }
      if (step <= 2) {
         this.collector = current
         this.state = 4
         if (CoroutineHelpers.delay(Long.MAX_VALUE, this) === suspended) {
            return suspended
         }
      }
      // State 5 only checks the result, so the field is cleared before the last emit while current
      // still holds the collector.
      this.collector = null
      this.state = 5
      if (CoroutineHelpers.emit(current!!, SharingCommand.STOP_AND_RESET_REPLAY_CACHE, this) === suspended) {
         return suspended
      }
      return Unit
   }
}
