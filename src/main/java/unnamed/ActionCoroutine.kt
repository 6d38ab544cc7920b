/*
 * Runs one of twelve small coroutine bodies, each launched as a two-argument suspend lambda that
 * takes a CoroutineScope, with caseId choosing the body. invoke builds a fresh instance through
 * create, which copies caseId and the captured object into it, and then runs invokeSuspend on that
 * copy. The captured field carries the one object a body works on, cast to a type fixed by caseId.
 * In most bodies started works as a resume flag: the first run sets it just before a suspending
 * helper is called, and a later resume only rethrows a failed result and finishes.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import de.madewithcoffee.huginn.HuginnPushService
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive

// Several coroutine bodies share this class; caseId selects the body that runs.
class ActionCoroutine : SuspendLambda, Function2 {
    /**
     * Set once at construction; create maps 0 to 10 to their own bodies and builds every other
     * value as 11, the body that watches a StateWatcherNode.
     */
    @JvmField
    val caseId: Byte

    /**
     * Holds the body's input object; for caseId 7 it also keeps the CoroutineScope across each
     * frame wait.
     */
    @JvmField
    var captured: Any? = null

    /**
     * Tells invokeSuspend that the suspending call was already made, so a resume takes the
     * finishing branch; for caseId 5 it instead carries the flag written to the stream session.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Builds the caseId 5 body, whose started value is the disabled flag and not a resume marker.
     */
    constructor(started: Boolean, state: MutableState<Any?>, completion: Continuation?) : super(2, completion) {
        caseId = 5
        this.started = started
        captured = state
    }

    /**
     * General constructor for every body except 5 and 7; captured must have the type that create
     * and invokeSuspend cast it to for this caseId.
     */
    constructor(captured: Any?, completion: Continuation?, caseId: Byte) : super(2, completion) {
        this.caseId = caseId
        this.captured = captured
    }

    /**
     * Builds the caseId 7 body; captured stays null until create stores the launching scope in it.
     */
    constructor(arity: Int, completion: Continuation?) : super(arity, completion) {
        caseId = 7
    }

    /**
     * Both arguments arrive untyped and are cast, so a wrong type throws ClassCastException.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        val continuation = completion as Continuation
        // Case 5 never suspends, so its body result is dropped and Unit is returned directly.
        if (caseId.toInt() == 5) {
            (create(continuation, coroutineScope) as ActionCoroutine).invokeSuspend(Unit)
            return Unit
        }
        return (create(continuation, coroutineScope) as ActionCoroutine).invokeSuspend(Unit)
    }

    /**
     * Each case copies its state into a new instance bound to the given completion; only case 7
     * keeps value, the launching scope, and all other cases ignore it.
     */
    override fun create(completion: Continuation, value: Any?): Continuation {
        when (caseId.toInt()) {
            0 -> return ActionCoroutine(captured as StateObserverNode, completion, 0)
            1 -> return ActionCoroutine(captured as PendingOperation, completion, 1)
            2 -> return ActionCoroutine(captured as SuspendTask, completion, 2)
            3 -> return ActionCoroutine(captured as HuginnPushService, completion, 3)
            4 -> return ActionCoroutine(captured as OffsetHolder, completion, 4)
            // started is copied over because in this case it is the flag value the body writes.
            5 -> return ActionCoroutine(started, captured as MutableState<Any?>, completion)
            6 -> return ActionCoroutine(captured as EventSource, completion, 6)
            7 -> {
                val copy = ActionCoroutine(2, completion)
                copy.captured = value
                return copy
            }
            8 -> return ActionCoroutine(captured as ScopedWorker, completion, 8)
            9 -> return ActionCoroutine(captured as TextSelectionManager, completion, 9)
            10 -> return ActionCoroutine(captured as Function1, completion, 10)
            else -> return ActionCoroutine(captured as StateWatcherNode, completion, 11)
        }
    }

    /**
     * Every body first rethrows a failed result, then returns COROUTINE_SUSPENDED when its helper
     * suspended, or Unit otherwise; case 6 returns its helper's value instead.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseId.toInt()) {
            0 -> {
                var outcome: Any? = Unit
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val firstRef = ObjectRef()
                    val secondRef = ObjectRef()
                    val thirdRef = ObjectRef()
                    val node = captured as StateObserverNode
                    val flow = node.stateStore.stateFlow
                    // The three empty refs are handed to the collector together with the node
                    // whose stateStore flow is collected.
                    val collector = TripleRefCollector(firstRef, secondRef, thirdRef, node, 2)
                    started = true
                    CoroutineHelpers.collect(flow, collector, this)
                    outcome = suspended
                }
                return outcome
            }
            1 -> {
                var outcome: Any? = Unit
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val operation = captured as PendingOperation
                    started = true
                    // If await completes without suspending, the body ends with Unit at once.
                    if (Operations.await(operation, null, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
                var outcome: Any? = Unit
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val task = captured as SuspendTask
                    started = true
                    if (task.execute(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            3 -> {
                var outcome: Any? = Unit
                val service = captured as HuginnPushService
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val applicationContext: Context = service.applicationContext
                    // The client is read from the service's client value and cast; a value of
                    // another type throws ClassCastException.
                    val client = service.client.value as FrigateClient
                    started = true
                    // The registration work runs on Dispatchers.IO, built from the application
                    // context and the client.
                    if (CoroutineHelpers.withContext(
                            Dispatchers.IO,
                            RegistrationTask(applicationContext, null, client, null),
                            this,
                        ) === suspended
                    ) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            4 -> {
                var outcome: Any? = Unit
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The holder's offset must be a FloatAnimatable; it is animated to 0 with the
                    // spring spec built on the next line.
                    val animatable = (captured as OffsetHolder).offset as FloatAnimatable
                    val target = 0.0f
                    val spec = AnimationFunctions.spring(0.0f, 400.0f, 0.5f, 1)
                    started = true
                    if (AnimationFunctions.animateTo(animatable, target, spec, AnimationStepBlock(13), this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            5 -> {
                ResultChecks.throwOnFailure(result)
                val state = captured as MutableState<Any?>
                // A null session leaves everything unchanged.
                val session = state.value as StreamSession?
                if (session != null) {
                    // The track is enabled as the inverse of the flag. For example, true marks the
                    // session as disabled and turns the audio track off. With no session nothing
                    // changes, and with no audio track only the flag is stored.
                    val disabled = started
                    session.trackDisabled = disabled
                    val track: MediaStreamTrack? = session.audioTrack
                    if (track != null) {
                        track.setEnabled(!disabled)
                    }
                }
                return Unit
            }
            6 -> {
                var value: Any? = result
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val channel = (captured as EventSource).channel
                    started = true
                    // The helper's result is returned as is, so a value or COROUTINE_SUSPENDED
                    // passes straight through instead of being replaced by Unit.
                    value = CoroutineHelpers.coroutineScope(ChannelCollectBlock(channel, null, 17), this)
                }
                return value
            }
            7 -> {
                var outcome: Any? = Unit
                val scope: CoroutineScope
                if (started) {
                    // On resume the scope comes back from captured, where the loop stored it
                    // before suspending.
                    scope = captured as CoroutineScope
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = captured as CoroutineScope
                }
                // Waits for one frame after another while the scope stays active.
                while (scope.coroutineContext.isActive) {
                    val callback = FrameCallback(9)
                    // Stored before each wait so that a resume can rebuild the loop from fields
                    // alone.
                    captured = scope
                    started = true
                    // A frame that arrives without suspending makes the loop ask for the next one;
                    // the body ends with Unit once the scope's job is no longer active.
                    if (CoroutineHelpers.withFrameNanos(context, callback, this) === suspended) {
                        outcome = suspended
                        break
                    }
                }
                return outcome
            }
            8 -> {
                var outcome: Any? = Unit
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val worker = captured as ScopedWorker
                    started = true
                    // Runs ScopedWorkerBlock for the worker inside a child coroutineScope.
                    if (CoroutineHelpers.coroutineScope(ScopedWorkerBlock(worker, null), this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            9 -> {
                val outcome: Any? = Unit
                val manager = captured as TextSelectionManager
                var cutText: StyledText? = null
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Removes the selected text from the field and copies it to the clipboard.
                    if (!TextRangeValue.isCollapsed(manager.value.selection) &&
                        manager.isEditable &&
                        manager.visualTransformation !is PasswordTransformation
                    ) {
                        // Example: text abcdef with selection 2..4 cuts cd, keeps ab before and ef
                        // after, leaves abef, and collapses the cursor at 2.
                        cutText = TextFieldValueData.selectedText(manager.value)
                        val before = TextFieldValueData.textBeforeSelection(manager.value, manager.value.annotatedString.text.length)
                        val after = TextFieldValueData.textAfterSelection(manager.value, manager.value.annotatedString.text.length)
                        val builder = StyledTextBuilder(before)
                        builder.append(after)
                        val remaining = builder.build()
                        // min keeps a reversed selection correct: selection 4..2 also puts the
                        // cursor at 2.
                        val cursor = TextRangeValue.min(manager.value.selection)
                        val updated = TextSelectionManager.createTextFieldValue(remaining, TextRangeValue.range(cursor, cursor))
                        manager.onValueChange.invoke(updated)
                        manager.setHandleState(SelectionHandleState.None)
                        manager.undoManager.forceNextSnapshot = true
                    }
                    // Nothing is copied when the selection was collapsed, the field was read-only
                    // or it used a PasswordTransformation, since cutText then stays null.
                    if (cutText != null) {
                        val clipboard = manager.clipboard
                        // With no clipboard the text is still removed from the field but not
                        // copied anywhere.
                        if (clipboard != null) {
                            val entry = ClipConversions.toClipEntry(cutText)
                            started = true
                            (clipboard as AndroidClipboardAccess).owner.clipboardManager().setPrimaryClip(entry.clipData)
                        }
                    }
                }
                return outcome
            }
            10 -> {
                var outcome: Any? = Unit
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val block = captured as Function1
                    started = true
                    // The captured function gets this continuation as its only argument, so it can
                    // suspend this body.
                    if (block.invoke(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                var outcome: Any? = Unit
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val ref = ObjectRef()
                    val node = captured as StateWatcherNode
                    val flow = node.stateStore.stateFlow
                    // Collects the node's state flow into one shared ref; suspension is reported
                    // after the collect call.
                    val collector = RefCollector(ref, node, 5)
                    started = true
                    CoroutineHelpers.collect(flow, collector, this)
                    outcome = suspended
                }
                return outcome
            }
        }
    }
}
