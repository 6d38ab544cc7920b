/*
 * Loads the next page of events and appends it to the shown list. invoke copies the job through
 * create and runs invokeSuspend, which checks the paging flags and uses the last listed event's
 * start time as the cutoff. It calls fetchFilteredEvents with the four filter states. The list
 * seen at start is kept across the suspension, and the merge replaces events.value, so changes
 * made to that state during the fetch are overwritten.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Intrinsics

class ListRefreshJob(
   @JvmField val events: MutableState<Any?>,
   @JvmField val loadMoreEnabled: State<*>,
   @JvmField val endReached: MutableState<Any?>,
   @JvmField val client: FrigateClient,
   @JvmField val cameraFilter: MutableState<Any?>,
   @JvmField val labelFilter: MutableState<Any?>,
   @JvmField val zoneFilter: MutableState<Any?>,
   @JvmField val scoreFilter: MutableState<Any?>,
   completion: Continuation?
) : SuspendLambda(2, completion), Function2 {
   /**
    * Holds the list read at start so the resumed call merges into that same list.
    */
   @JvmField var savedEvents: List<*>? = null
   /**
    * False on the first call and true once the fetch began, so the next invokeSuspend takes the
    * resume branch.
    */
   @JvmField var resumed = false
   @JvmField var scope: Any? = null

   override fun invoke(scope: Any?, completion: Any?): Any? {
      val receiver = scope as CoroutineScope
      return (create(completion as Continuation, receiver) as ListRefreshJob).invokeSuspend(Unit)
   }

   override fun create(completion: Continuation, value: Any?): Continuation {
      val job = ListRefreshJob(events, loadMoreEnabled, endReached, client, cameraFilter, labelFilter, zoneFilter, scoreFilter, completion)
      job.scope = value
      return job
   }

   override fun invokeSuspend(result: Any?): Any? {
      val wasResumed = resumed
      var value = result
      val current: List<*>?
      var failure: Throwable? = null
      if (wasResumed) {
         if (!wasResumed) {
            Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
         }
         current = savedEvents
         try {
            ResultChecks.throwOnFailure(value)
         } catch (e: Throwable) {
            failure = e
         }
      } else {
         ResultChecks.throwOnFailure(value)
         current = events.value as List<*>?
         // Nothing to page when there is no list yet, paging is off, the end was reached or the list is empty
         if (current == null || !(loadMoreEnabled.value as Boolean) || endReached.value as Boolean || current.isEmpty()) {
            return Unit
         }
         try {
            val before = (current.last() as Event).startTime
            scope = null
            savedEvents = current
            resumed = true
            val fetched = EventsScreenKt.fetchFilteredEvents(client, cameraFilter, labelFilter, zoneFilter, scoreFilter, before, this)
            if (fetched === COROUTINE_SUSPENDED) {
               return fetched
            }
            value = fetched
         } catch (e: Throwable) {
            failure = e
         }
      }

      // A failed fetch or a result that is not a list becomes a failure, which leaves events and
      // endReached untouched.
      val outcome: Any? = if (failure != null) {
         ResultFailure(failure)
      } else {
         try {
            value as List<*>?
         } catch (e: Throwable) {
            ResultFailure(e)
         }
      }

      if (outcome !is ResultFailure) {
         val fetched = outcome as List<*>
         val fresh = ArrayList<Any?>()
         // Keep only events that are not in the list yet
         outer@ for (item in fetched) {
            val event = item as Event
            if (current == null || !current.isEmpty()) {
               for (existing in current!!) {
                  if ((existing as Event).id == event.id) {
                     continue@outer
                  }
               }
            }
            fresh.add(item)
         }

         val merged = current!! + fresh
         events.value = merged
         // The size counts fetched events before duplicates are dropped: 50 back with 3 repeats
         // appends 47 and keeps paging, while 49 back sets endReached.
         if (fetched.size < 50) {
            endReached.value = true
         }
      }

      return Unit
   }
}
