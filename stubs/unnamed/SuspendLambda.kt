// Stand-in for the Kotlin compiler's SuspendLambda base (internal to the stdlib): a suspend lambda
// written as an explicit state machine. invokeSuspend gets a ResultFailure for a failed resume.
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher

abstract class SuspendLambda(
   private val lambdaArity: Int,
   private val lambdaCompletion: Continuation?
) : kotlin.coroutines.Continuation<Any?> {
   override val context: CoroutineContext
      get() = lambdaCompletion!!.context

   open fun create(completion: Continuation, value: Any?): Continuation {
      throw UnsupportedOperationException("create(Continuation, Any?) has not been overridden")
   }

   abstract fun invokeSuspend(result: Any?): Any?

   override fun resumeWith(result: Result<Any?>) {
      // A resume from another thread goes back to the lambda's dispatcher first, as an intercepted
      // continuation would.
      val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
      if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
         dispatcher.dispatch(context, Runnable { resumeHere(result) })
      } else {
         resumeHere(result)
      }
   }

   private fun resumeHere(result: Result<Any?>) {
      val outcome: Result<Any?> = try {
         val value = invokeSuspend(if (result.isSuccess) result.getOrNull() else ResultFailure(result.exceptionOrNull()))
         if (value === COROUTINE_SUSPENDED) {
            return
         }
         Result.success(value)
      } catch (e: Throwable) {
         Result.failure(e)
      }
      lambdaCompletion!!.resumeWith(outcome)
   }
}
