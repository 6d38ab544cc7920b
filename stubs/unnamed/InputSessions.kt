// Stand-ins for Compose UI's text input session pieces (not served): the callback that makes a
// session's value, the session body, and the runner that keeps one session at a time.
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Job

/** Makes the session value for a request; the stand-in's value is the request itself. */
class RequestCallback(
   @JvmField val request: InputRequest?,
   @JvmField val owner: ViewFlowCollector,
   kind: Byte
) : Function1 {
   override fun invoke(value: Any?): Any? = request
}

/** The session body: it lasts until the session is cancelled. */
class SessionBlock(
   @JvmField val owner: ViewFlowCollector,
   completion: Continuation?,
   kind: Byte
) : SuspendLambda(2, completion), Function2 {
   @JvmField var label = 0

   override fun invoke(scope: Any?, completion: Any?): Any? = (create(completion as Continuation, scope) as SuspendLambda).invokeSuspend(Unit)

   override fun create(completion: Continuation, value: Any?): Continuation = SessionBlock(owner, completion, 2)

   override fun invokeSuspend(result: Any?): Any? {
      ResultChecks.throwOnFailure(result)
      label = 1
      return CoroutineHelpers.delay(Long.MAX_VALUE, this)
   }
}

/** Starts a session in its scope, cancelling the one it replaces, and clears the holder when done. */
class SessionRunner(
   @JvmField val init: Function1,
   @JvmField val holder: AtomicReference<Any?>,
   @JvmField val block: Function2,
   completion: Continuation?
) : SuspendLambda(2, completion), Function2 {
   @JvmField var label = 0
   @JvmField var runnerScope: CoroutineScope? = null
   @JvmField var session: Pair<Any?, Job?>? = null

   override fun invoke(scope: Any?, completion: Any?): Any? = (create(completion as Continuation, scope) as SuspendLambda).invokeSuspend(Unit)

   override fun create(completion: Continuation, value: Any?): Continuation {
      val runner = SessionRunner(init, holder, block, completion)
      runner.runnerScope = value as CoroutineScope
      return runner
   }

   override fun invokeSuspend(result: Any?): Any? {
      if (label != 0) {
         holder.compareAndSet(session, null)
         ResultChecks.throwOnFailure(result)
         return Unit
      }
      ResultChecks.throwOnFailure(result)
      val scope = runnerScope!!
      val value = init.invoke(scope)
      val started = Pair(value, scope.coroutineContext[Job])
      session = started
      (holder.getAndSet(started) as Pair<*, *>?)?.let { (it.second as Job?)?.cancel() }
      label = 1
      val outcome = try {
         block.invoke(value, this)
      } catch (e: Throwable) {
         holder.compareAndSet(started, null)
         throw e
      }
      if (outcome === COROUTINE_SUSPENDED) {
         return COROUTINE_SUSPENDED
      }
      holder.compareAndSet(started, null)
      return Unit
   }
}
