/*
 * Emits a press signal through an emitter as a one-shot suspend lambda over a CoroutineScope.
 * Variant 0 wraps the signal in ReleaseSignal before emitting, and variants 1 and 2 emit it
 * unchanged. invoke copies the action through create with the same variant and runs invokeSuspend.
 * invokeSuspend marks resumed before emitting, so a resumed call only checks the result.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Intrinsics

class WorkerAction : SuspendLambda, Function2 {
   @JvmField var resumed = false
   /**
    * 0 emits a release, 1 and 2 emit the signal as is; set by the constructor and kept by create.
    */
   @JvmField val variant: Byte
   @JvmField val signal: PressSignal
   @JvmField val emitter: SignalEmitter

   /**
    * This constructor always gives variant 0; the other takes the emitter first and an explicit
    * variant.
    */
   constructor(signal: PressSignal, emitter: SignalEmitter, completion: Continuation?) : super(2, completion) {
      this.variant = 0
      this.signal = signal
      this.emitter = emitter
   }

   constructor(emitter: SignalEmitter, signal: PressSignal, completion: Continuation?, variant: Byte) : super(2, completion) {
      this.variant = variant
      this.emitter = emitter
      this.signal = signal
   }

   /**
    * Each branch is identical: copy through create, then start with Unit.
    */
   override fun invoke(scope: Any?, completion: Any?): Any? {
      val receiver = scope as CoroutineScope
      val continuation = completion as Continuation
      when (variant.toInt()) {
         0 -> return (create(continuation, receiver) as WorkerAction).invokeSuspend(Unit)
         1 -> return (create(continuation, receiver) as WorkerAction).invokeSuspend(Unit)
         else -> return (create(continuation, receiver) as WorkerAction).invokeSuspend(Unit)
      }
   }

   override fun create(completion: Continuation, value: Any?): Continuation {
      when (variant.toInt()) {
         0 -> return WorkerAction(signal, emitter, completion)
         1 -> return WorkerAction(emitter, signal, completion, 1)
         else -> return WorkerAction(emitter, signal, completion, 2)
      }
   }

   override fun invokeSuspend(result: Any?): Any? {
      // Stays Unit unless the emit suspends, when COROUTINE_SUSPENDED goes back to the caller; the
      // value of a non-suspending emit is dropped.
      var outcome: Any? = Unit
      val suspended = COROUTINE_SUSPENDED
      when (variant.toInt()) {
         0 -> {
            val wasResumed = resumed
            if (wasResumed) {
               if (wasResumed) {
                  ResultChecks.throwOnFailure(result)
               } else {
                  Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                  outcome = null
               }
            } else {
               ResultChecks.throwOnFailure(result)
               val release = ReleaseSignal(signal)
               // Set before emitting so the resume after a suspended emit only rethrows a failure
               // instead of emitting again.
               resumed = true
               if (emitter.emit(release, this) === suspended) {
                  outcome = suspended
               }
            }
            return outcome
         }
         1 -> {
            val wasResumed = resumed
            if (wasResumed) {
               if (wasResumed) {
                  ResultChecks.throwOnFailure(result)
               } else {
                  Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                  outcome = null
               }
            } else {
               ResultChecks.throwOnFailure(result)
               resumed = true
               if (emitter.emit(signal, this) === suspended) {
                  outcome = suspended
               }
            }
            return outcome
         }
         else -> {
            val wasResumed = resumed
            if (wasResumed) {
               if (wasResumed) {
                  ResultChecks.throwOnFailure(result)
               } else {
                  Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                  outcome = null
               }
            } else {
               ResultChecks.throwOnFailure(result)
               resumed = true
               if (emitter.emit(signal, this) === suspended) {
                  outcome = suspended
               }
            }
            return outcome
         }
      }
   }
}
