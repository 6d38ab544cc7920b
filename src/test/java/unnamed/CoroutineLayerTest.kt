/*
 * Exercises coroutine and flow helpers under Robolectric. It covers a sharing-start loop fed by a
 * subscriber count, a worker action that emits press and release signals, and a view collector
 * that keeps one input session at a time. It also covers a scope that stays active after a child
 * fails, a comparable ordering and several small value types. Most tests run inside runBlocking
 * and launch work on Dispatchers.Unconfined. Launched work then runs up to its first suspension at
 * once, so assertions can check state without extra waiting.
 */
package unnamed

import android.view.View
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CoroutineLayerTest {
   /**
    * The cast turns the loop into the transform that transformLatest expects, mapping each
    * subscriber count to sharing commands.
    */
   @Suppress("UNCHECKED_CAST")
   private fun loop() = LifecycleLoop(SharingStarted.Eagerly, null) as suspend kotlinx.coroutines.flow.FlowCollector<SharingCommand>.(Int) -> Unit

   @Test
   fun lifecycleLoopStartsForSubscribersAndStopsWithoutThem() = runBlocking {
      // With two subscribers the first command emitted is START.
      assertEquals(SharingCommand.START, MutableStateFlow(2).transformLatest(loop()).first())
      val count = MutableStateFlow(0)
      // take(2) ends collection after the second command, so the await below returns instead of
      // waiting on the suspended loop.
      val commands = async(Dispatchers.Unconfined) { count.transformLatest(loop()).take(2).toList() }
      // yield lets the unconfined collector subscribe and handle the count 0 before the value
      // changes; otherwise the StateFlow could conflate the 0 away.
      yield()
      count.value = 1
      // STOP_AND_RESET_REPLAY_CACHE waits forever, so a new subscriber's START comes next.
      assertEquals(listOf(SharingCommand.STOP, SharingCommand.START), commands.await())
   }

   @Test
   fun workerActionEmitsReleaseForVariantZeroAndThePressOtherwise() = runBlocking {
      val emitter = SignalEmitter()
      val press = PressSignal(7L)
      // UNDISPATCHED subscribes before either action runs, so neither emission is missed.
      val seen = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { emitter.interactions.take(2).toList() }
      // Without a variant argument the action emits a ReleaseSignal wrapping the press; variant 1
      // emits the press itself, as the asserts below check.
      val release = WorkerAction(press, emitter, null)
      @Suppress("UNCHECKED_CAST")
      (release as suspend (Any?) -> Any?).invoke(this)
      @Suppress("UNCHECKED_CAST")
      (WorkerAction(emitter, press, null, 1) as suspend (Any?) -> Any?).invoke(this)
      val emitted = seen.await()
      assertSame(press, (emitted[0] as ReleaseSignal).press)
      assertSame(press, emitted[1])
   }

   @Test
   fun viewFlowCollectorReplacesThePreviousSession() = runBlocking {
      // The collector keeps the current session as a pair whose first element is the request.
      val collector = ViewFlowCollector(View(RuntimeEnvironment.getApplication()), InputService(), this)
      val first = InputRequest()
      val second = InputRequest()
      val firstEnd = CompletableDeferred<Throwable?>()
      launch(Dispatchers.Unconfined) {
         try {
            // startInputSession gets this coroutine's own continuation, so ending the session
            // shows up as an exception here.
            suspendCancellableCoroutine<Any?> { collector.startInputSession(first, it as Continuation<Any?>) }
         } catch (e: Throwable) {
            firstEnd.complete(e)
         }
      }
      assertSame(first, (collector.session.get() as Pair<*, *>).first)
      val secondJob = launch(Dispatchers.Unconfined) {
         suspendCancellableCoroutine<Any?> { collector.startInputSession(second, it as Continuation<Any?>) }
      }
      // Starting the second session ends the first, which surfaces as a CancellationException in
      // its coroutine.
      assertTrue(firstEnd.await() is CancellationException)
      assertSame(second, (collector.session.get() as Pair<*, *>).first)
      // The second session does not end by itself, and cancelling it lets runBlocking return.
      secondJob.cancel()
   }

   @Test
   fun coroutineScopeHolderScopeSurvivesAFailingChild() = runBlocking {
      val scope = CoroutineScopeHolder(VariantHolder()).scope
      // The child's exception must not cancel the scope's Job; the scope stays active and still
      // runs new work.
      scope.launch { throw IllegalStateException("child failed") }.join()
      assertTrue(scope.coroutineContext[Job]!!.isActive)
      assertEquals(3, scope.async { 1 + 2 }.await())
   }

   @Test
   fun comparableOrderingNaturalReverseAndNulls() {
      assertEquals(-1, ComparableOrdering.NATURAL.compare(1, 2))
      assertEquals(1, ComparableOrdering.REVERSE.compare(1, 2))
      // Reversing twice gives back the same NATURAL instance, not a new wrapper.
      assertSame(ComparableOrdering.NATURAL, ComparableOrdering.NATURAL.reverse().reverse())
      assertEquals("Ordering.natural().reverse()", ComparableOrdering.REVERSE.toString())
      val same = "x"
      // Equal references compare as 0 even in reverse order.
      assertEquals(0, ComparableOrdering.REVERSE.compare(same, same))
      // A null operand raises NullPointerException instead of being ordered.
      assertThrowsNpe { ComparableOrdering.NATURAL.compare(1, null) }
   }

   @Test
   fun keysMenusAndExceptionsDescribeThemselves() {
      assertEquals(OpaqueKey("a"), OpaqueKey("a"))
      assertFalse(OpaqueKey("a").equals(OpaqueKey("b")))
      assertEquals("OpaqueKey(key=a)", OpaqueKey("a").toString())
      val nullKey = OpaqueKey(null)
      assertEquals(nullKey, nullKey)
      // A key holding null equals itself but throws when compared with a key that has a value.
      assertThrowsNpe { nullKey.equals(OpaqueKey("a")) }
      assertEquals("TextContextMenuData(components=\n\t)", TextContextMenuData.EMPTY.toString())
      // Each component follows a newline and a tab, and with no components only one newline and
      // tab stand before the closing bracket.
      assertEquals("TextContextMenuData(components=\n\ta\n\tb)", TextContextMenuData(listOf<Any?>("a", "b")).toString())
      // The argument picks the message: 1 gives the generic scope text and 0 the
      // rememberCoroutineScope text.
      assertEquals("The coroutine scope left the composition", ScopeLeftCompositionException(1).message)
      assertEquals("rememberCoroutineScope left the composition", ScopeLeftCompositionException(0).message)
      var ran = false
      ScopedJobRunner(ScopeHolder(Runnable { ran = true }), TaskItem()).execute()
      assertTrue(ran)
   }

   /**
    * The helper passes only on NullPointerException; any other exception propagates and fails the
    * test.
    */
   private fun assertThrowsNpe(block: () -> Unit) {
      try {
         block()
      } catch (e: NullPointerException) {
         return
      }
      throw AssertionError("expected a NullPointerException")
   }
}
