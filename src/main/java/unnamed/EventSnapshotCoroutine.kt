/*
 * Runs one of four coroutine bodies chosen by caseId: polling a camera's recent events into
 * Compose state, two ways of running a block under a MutationLock, and loading an event image with
 * a fallback. Each body is a resumable state machine where label records the suspension point, and
 * the untyped fields held, kept, extra and input save the locals that must outlive a suspension,
 * their meaning changing with caseId and label. invoke makes a fresh instance through create,
 * which copies the constructor arguments and stores the launching value, then runs invokeSuspend
 * on it. A label outside a body's known states throws IllegalStateException.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

// Several coroutine bodies share this class; caseId selects the body that runs.
class EventSnapshotCoroutine : SuspendLambda, Function2 {
    /**
     * Saved local: the scope in case 0, first the block and then the lock in cases 1 and 2; case 3
     * only clears it.
     */
    @JvmField
    var held: Any? = null

    /**
     * Resume point of the state machine; 0 is the first run, and 1 and 2 each follow one
     * suspending call.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Set once at construction; 0 to 2 pick their own bodies and any other value runs the image
     * body.
     */
    @JvmField
    val caseId: Byte

    /**
     * The pending-id state in case 0, the MutationLock in cases 1 and 2, and the client in case 3.
     */
    @JvmField
    val subject: Any?

    @JvmField
    val payload: Any?

    @JvmField
    var input: Any? = null

    /**
     * Saved local: the client in case 0 and case 3, the mutex in cases 1 and 2.
     */
    @JvmField
    var kept: Any? = null

    /**
     * Saved local: the camera in case 0, the lock while waiting for the mutex in cases 1 and 2,
     * and the camera name in case 3.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Builds the polling body; the three states receive the event list, the pending event id and
     * the selected event.
     */
    constructor(
        client: FrigateClient,
        camera: Camera,
        eventsState: MutableState<Any?>,
        pendingState: MutableState<Any?>,
        selectedState: MutableState<Any?>,
        completion: Continuation?,
    ) : super(2, completion) {
        caseId = 0
        kept = client
        extra = camera
        input = eventsState
        subject = pendingState
        payload = selectedState
    }

    /**
     * Builds the mutation bodies 1 and 2; create later stores the launching scope in input.
     */
    constructor(lock: Any?, block: Function1, completion: Continuation?, caseId: Byte) : super(2, completion) {
        this.caseId = caseId
        subject = lock
        payload = block
    }

    /**
     * Builds the image body, caseId 3, with an event id and camera name that may each be null.
     */
    constructor(eventId: String?, client: FrigateClient, cameraName: String?, completion: Continuation?) : super(2, completion) {
        caseId = 3
        input = eventId
        subject = client
        payload = cameraName
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        val continuation = completion as Continuation
        // The polling body only ever returns COROUTINE_SUSPENDED while it runs, so that value is
        // reported to the caller here too.
        if (caseId.toInt() == 0) {
            (create(continuation, coroutineScope) as EventSnapshotCoroutine).invokeSuspend(Unit)
            return COROUTINE_SUSPENDED
        }
        return (create(continuation, coroutineScope) as EventSnapshotCoroutine).invokeSuspend(Unit)
    }

    /**
     * Cases 1 and 2 keep value in input, where the body reads it as the CoroutineScope; cases 0
     * and 3 keep it in held, though only case 0 reads it there.
     */
    override fun create(completion: Continuation, value: Any?): Continuation {
        when (caseId.toInt()) {
            0 -> {
                val copy = EventSnapshotCoroutine(
                    kept as FrigateClient,
                    extra as Camera,
                    input as MutableState<Any?>,
                    subject as MutableState<Any?>,
                    payload as MutableState<Any?>,
                    completion,
                )
                copy.held = value
                return copy
            }
            1 -> {
                val copy = EventSnapshotCoroutine(subject as MutationLock, payload as Function1, completion, 1)
                copy.input = value
                return copy
            }
            2 -> {
                val copy = EventSnapshotCoroutine(subject as MutationLock, payload as Function1, completion, 2)
                copy.input = value
                return copy
            }
            else -> {
                val copy = EventSnapshotCoroutine(input as String?, subject as FrigateClient, payload as String?, completion)
                copy.held = value
                return copy
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseId.toInt()) {
            0 -> {
                // held is rewritten with the scope before every suspension, so a resume gets the
                // same scope back.
                val scope = held as CoroutineScope
                var fetched: Any? = null
                var failure: Throwable? = null
                var step = 0
                // step 0 starts a fetch, 1 handles a fetched list and 2 handles a failure; the
                // label only chooses which step a resume enters.
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        step = 0
                    }
                    1 -> {
                        try {
                            ResultChecks.throwOnFailure(result)
                            fetched = result
                            step = 1
                        } catch (e: Throwable) {
                            failure = e
                            step = 2
                        }
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        step = 0
                    }
                    else -> {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Polls the camera's events of the last day every 30 seconds.
                while (true) {
                    var outcome: Any? = null
                    if (step == 0) {
                        val client = kept as FrigateClient
                        val camera = extra as Camera
                        try {
                            val cameras = listOf(camera.name)
                            // Seconds since the epoch minus one day. Example: at 100,000,000 ms
                            // now, after is 100,000 - 86,400 = 13,600.
                            val after = System.currentTimeMillis() / 1000.0 - 86400.0
                            held = scope
                            label = 1
                            fetched = FrigateClient.query(client, cameras, null, false, after, null, 400, this, 22)
                            if (fetched === suspended) {
                                // The resume comes back with label 1 and the query result in
                                // result.
                                return suspended
                            }
                            step = 1
                        } catch (e: Throwable) {
                            failure = e
                            step = 2
                        }
                        // continue re-enters the loop at step 1 or 2 with fetched or failure set.
                        continue
                    }
                    if (step == 1) {
                        try {
                            outcome = fetched as List<*>?
                        } catch (e: Throwable) {
                            failure = e
                            step = 2
                            continue
                        }
                    } else {
                        outcome = ResultFailure(failure)
                    }
                    val eventsState = input as MutableState<Any?>
                    val pendingState = subject as MutableState<Any?>
                    val selectedState = payload as MutableState<Any?>
                    // On failure all three states keep their earlier values and only the delay
                    // runs.
                    if (outcome !is ResultFailure) {
                        val events = outcome as List<*>?
                        eventsState.value = events
                        val pendingId = pendingState.value as String?
                        if (pendingId != null) {
                            // events!! throws NullPointerException when the query returned null
                            // while an id is pending; nothing in the loop catches that, so polling
                            // ends.
                            val iterator = events!!.iterator()
                            var candidate: Any? = null
                            // Finds the first event whose id equals the pending id, leaving
                            // candidate null when none matches; a non-Event entry makes the cast
                            // throw.
                            do {
                                if (!iterator.hasNext()) {
                                    candidate = null
                                    break
                                }
                                candidate = iterator.next()
                            } while (!(candidate as Event).id.equals(pendingId))
                            var match = candidate as Event?
                            if (match == null) {
                                match = selectedState.value as Event?
                            }
                            selectedState.value = match
                            pendingState.value = null
                        }
                    }
                    held = scope
                    label = 2
                    // A suspended delay returns out of the loop and resumes at label 2, which maps
                    // back to step 0; a delay that finishes at once loops straight to the next
                    // fetch.
                    if (CoroutineHelpers.delay(30000L, this) === suspended) {
                        break
                    }
                    step = 0
                }
                return suspended
            }
            1 -> {
                var lock = subject as MutationLock
                val state = label.toInt()
                val mutex: SuspendMutex
                val token: MutationToken
                var blockResult: Any? = null
                var failure: Throwable? = null
                // State 0 builds a token from the scope's job and waits for the mutex; state 1
                // resumes after the mutex was taken; both then run the block.
                if (state == 0 || state == 1) {
                    val block: Function1
                    if (state == 0) {
                        ResultChecks.throwOnFailure(result)
                        val scope = input as CoroutineScope
                        val element = scope.coroutineContext.get(Job)
                        // A scope without a Job fails this cast.
                        val job = element as Job
                        token = MutationToken(MutationPriority.Default, job)
                        // The token is offered to the lock before the mutex is awaited.
                        lock.tryMutateOrCancel(token)
                        mutex = lock.mutex
                        block = payload as Function1
                        // Locals go to fields before lock is called, because a suspension returns
                        // out of this method.
                        input = token
                        kept = mutex
                        held = block
                        extra = lock
                        label = 1
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                    } else {
                        lock = extra as MutationLock
                        block = held as Function1
                        mutex = kept as SuspendMutex
                        token = input as MutationToken
                        ResultChecks.throwOnFailure(result)
                    }
                    try {
                        input = token
                        kept = mutex
                        held = lock
                        extra = null
                        label = 2
                        // Label 2 is set before the block runs, so a suspending block resumes in
                        // the state 2 branch with lock, mutex and token restored.
                        blockResult = block.invoke(this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    // A block that threw still goes on to the release code below, which rethrows
                    // only after cleanup.
                    if (failure == null && blockResult === suspended) {
                        return suspended
                    }
                } else if (state == 2) {
                    lock = held as MutationLock
                    mutex = kept as SuspendMutex
                    token = input as MutationToken
                    try {
                        ResultChecks.throwOnFailure(result)
                        blockResult = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Clears the current mutator and always releases the mutex.
                try {
                    val current = lock.currentMutator
                    // Clears the slot only while it still holds this token; if another mutation
                    // has put its own token there, the loop stops and leaves it.
                    while (!current.compareAndSet(token, null) && current.get() === token) {
                    }
                    if (failure != null) {
                        throw failure
                    }
                } finally {
                    mutex.unlock(null)
                }
                // The block's value is the body's result; a failure was already rethrown above
                // after unlock.
                return blockResult
            }
            2 -> {
                var lock = subject as MutationLock
                val state = label.toInt()
                val mutex: SuspendMutex
                val token: MutationToken
                var blockResult: Any? = null
                var failure: Throwable? = null
                if (state == 0 || state == 1) {
                    val block: Function1
                    if (state == 0) {
                        ResultChecks.throwOnFailure(result)
                        val scope = input as CoroutineScope
                        val element = scope.coroutineContext.get(Job)
                        // Same flow as case 1, except that the token is installed here with a
                        // priority check.
                        token = MutationToken(MutationPriority.Default, element as Job)
                        val current = lock.currentMutator
                        // Installs this token with compare-and-set. It retries when another
                        // thread changes the slot between the read and the swap.
                        casLoop@ while (true) {
                            val previous = current.get() as MutationToken?
                            if (previous != null) {
                                val priority = MutationPriority.Default
                                // A running mutation with higher priority wins: this caller throws
                                // CancellationException and never waits on the mutex, while equal
                                // priority lets this token replace the running one.
                                if (priority.compareTo(previous.priority) < 0) {
                                    throw CancellationException("Current mutation had a higher priority")
                                }
                            }
                            // Retries the swap while the slot still holds previous; once it
                            // changes, the outer loop reads it again and rechecks the priority.
                            do {
                                if (current.compareAndSet(previous, token)) {
                                    if (previous != null) {
                                        // The displaced mutation's job is cancelled only after the
                                        // swap succeeds, so exactly one token holds the slot.
                                        previous.job.cancel(CancellationExceptionBase("Mutation interrupted", 1))
                                    }
                                    break@casLoop
                                }
                            } while (current.get() === previous)
                        }
                        mutex = lock.mutex
                        block = payload as Function1
                        input = token
                        kept = mutex
                        held = block
                        extra = lock
                        label = 1
                        // From here the flow matches case 1: wait for the mutex, run the block
                        // under label 2, then release.
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                    } else {
                        lock = extra as MutationLock
                        block = held as Function1
                        mutex = kept as SuspendMutex
                        token = input as MutationToken
                        ResultChecks.throwOnFailure(result)
                    }
                    try {
                        input = token
                        kept = mutex
                        held = lock
                        extra = null
                        label = 2
                        blockResult = block.invoke(this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null && blockResult === suspended) {
                        return suspended
                    }
                } else if (state == 2) {
                    lock = held as MutationLock
                    mutex = kept as SuspendMutex
                    token = input as MutationToken
                    try {
                        ResultChecks.throwOnFailure(result)
                        blockResult = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Clears the current mutator and always releases the mutex.
                try {
                    val current = lock.currentMutator
                    // Same release rule as case 1: clear only this token, then
                    // always unlock.
                    while (!current.compareAndSet(token, null) && current.get() === token) {
                    }
                    if (failure != null) {
                        throw failure
                    }
                } finally {
                    mutex.unlock(null)
                }
                // Returns the block's value after the mutex has been released.
                return blockResult
            }
            else -> {
                // Labels: 0 starts, 1 resumes after the event snapshot request, 2 after the latest
                // snapshot request.
                val state = label.toInt()
                if (state != 0 && state != 1 && state != 2) {
                    Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                var eventId: String? = null
                lateinit var client: FrigateClient
                var cameraName: String? = null
                // State 2 restores neither client nor name, since only the returned image is still
                // needed.
                if (state == 0) {
                    ResultChecks.throwOnFailure(result)
                    eventId = input as String?
                    client = subject as FrigateClient
                    cameraName = payload as String?
                } else if (state == 1) {
                    cameraName = extra as String?
                    client = kept as FrigateClient
                }
                // Loads the event snapshot and falls back to the camera's latest image.
                var image: Any?
                try {
                    var bitmap: Bitmap? = null
                    var latest: Any? = null
                    if (state == 2) {
                        ResultChecks.throwOnFailure(result)
                        latest = result
                    } else {
                        if (state == 1) {
                            ResultChecks.throwOnFailure(result)
                            bitmap = result as Bitmap?
                        } else if (eventId != null) {
                            held = null
                            kept = client
                            extra = cameraName
                            label = 1
                            // Example: eventId abc gives the path
                            // /api/events/abc/snapshot.jpg?bbox=1&h=540.
                            val imagePath = "/api/events/" + eventId + "/snapshot.jpg?bbox=1&h=540"
                            val snapshot = CoroutineHelpers.withContext(
                                Dispatchers.IO,
                                ImageRequest(client, imagePath, null, 0),
                                this,
                            )
                            if (snapshot === suspended) {
                                return suspended
                            }
                            bitmap = snapshot as Bitmap?
                        }
                        // A missing or failed event image falls back to the camera's latest
                        // snapshot.
                        if (bitmap == null) {
                            // Throws NullPointerException when the fallback is needed but no
                            // camera name was given; the catch below turns that into a null
                            // result.
                            cameraName!!
                            held = null
                            kept = null
                            extra = null
                            label = 2
                            latest = client.fetchLatestSnapshot(cameraName, 540, this)
                            if (latest === suspended) {
                                return suspended
                            }
                        }
                    }
                    // An event bitmap wins; otherwise the latest image is used, which may itself
                    // be null.
                    image = bitmap ?: (latest as Bitmap?)
                } catch (e: Throwable) {
                    // Any throw, cancellation included, becomes a ResultFailure, so the body
                    // returns null instead of failing.
                    image = ResultFailure(e)
                }
                if (image !is ResultFailure) {
                    return image
                }
                return null
            }
        }
    }
}
