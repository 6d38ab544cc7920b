/*
 * Exercises ActionCoroutine, which works on one captured object and picks its behaviour from a
 * byte case id. Each test either runs the coroutine to completion through SuspendCall.run, or
 * launches it on the unconfined dispatcher so the returned Job shows it suspending and resuming.
 * The cases covered are: 9 cuts a text selection to the clipboard, 2 and 10 run captured lambdas,
 * 4 resets an animated offset, 1 awaits a pending result, 6 drains an event channel and 8 runs a
 * scoped worker.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.SuspendCall.run;

import android.content.ClipboardManager;
import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionCoroutineTest {
    @Test
    public void cutMovesTheSelectionToTheClipboardExceptFromPasswords() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        TextFieldValueData[] changed = new TextFieldValueData[1];
        TextSelectionManager password = new TextSelectionManager(new TextFieldValueData(new StyledText("secret"), TextRangeValue.range(0, 6)));
        password.visualTransformation = new PasswordTransformation();
        password.clipboard = new AndroidClipboardAccess(new AndroidClipboardManager(context));
        password.onValueChange = v -> {
            changed[0] = v;
            return Unit.INSTANCE;
        };
        // Case 9 is the cut. With a password transformation set, it leaves both text and clipboard
        // alone, so onValueChange never fires and no primary clip exists.
        run(new ActionCoroutine(password, null, (byte) 9));
        assertNull(changed[0]);
        assertFalse(clipboard.hasPrimaryClip());

        // Range 7 to 3 is a reversed selection. The cut still removes characters 3 to 7, "lo w",
        // which leaves "helorld" with the cursor collapsed at 3.
        TextSelectionManager manager = new TextSelectionManager(new TextFieldValueData(new StyledText("hello world"), TextRangeValue.range(7, 3)));
        manager.clipboard = password.clipboard;
        manager.onValueChange = password.onValueChange;
        run(new ActionCoroutine(manager, null, (byte) 9));
        assertEquals("helorld", changed[0].annotatedString.text);
        assertEquals(TextRangeValue.range(3, 3), changed[0].selection);
        // Besides editing the text, a cut hides the selection handles and forces the next undo
        // snapshot.
        assertEquals(SelectionHandleState.None, manager.handleState);
        assertTrue(manager.undoManager.forceNextSnapshot);
        assertEquals("lo w", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void bodiesRunWhatTheyCapture() throws Exception {
        boolean[] ran = new boolean[2];
        // Cases 2 and 10 each just invoke their captured lambda under a different function type.
        // Separate flags show that both paths ran.
        run(new ActionCoroutine((SuspendTask) c -> ran[0] = true, null, (byte) 2));
        run(new ActionCoroutine((Function1) c -> ran[1] = true, null, (byte) 10));
        assertTrue(ran[0] && ran[1]);
        OffsetHolder holder = new OffsetHolder();
        FloatAnimatable offset = new FloatAnimatable();
        offset.value = 48.0F;
        holder.offset = offset;
        // Case 4 drives the holder's offset back to 0 from 48, and it has reached exactly 0 by the
        // time run returns.
        run(new ActionCoroutine(holder, null, (byte) 4));
        assertEquals(0.0F, offset.value, 0.0F);
    }

    /**
     * With the unconfined dispatcher and default start, the body runs on this thread up to its
     * first suspension. The returned Job therefore tells at once whether it is waiting.
     */
    private static Job start(Object captured, int caseId) {
        return BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                new ActionCoroutine(captured, null, (byte) caseId));
    }

    @Test
    public void bodiesWaitForTheirOperationChannelAndWorker() throws Exception {
        PendingOperation operation = new PendingOperation();
        Job awaiting = start(operation, 1);
        // The job is suspended on the pending result. Completing it resumes the body inline, so
        // the job is complete and not cancelled right after.
        assertTrue(awaiting.isActive());
        operation.result.complete("done");
        assertTrue(awaiting.isCompleted() && !awaiting.isCancelled());
        PendingOperation failing = new PendingOperation();
        failing.result.completeExceptionally(new IllegalStateException("failed"));
        // A result completed exceptionally is rethrown from the body, keeping its type and
        // message.
        try {
            run(new ActionCoroutine(failing, null, (byte) 1));
            throw new AssertionError("returned");
        } catch (IllegalStateException e) {
            assertEquals("failed", e.getMessage());
        }

        EventSource source = new EventSource();
        // One element is queued before the body starts. Case 6 consumes it and stays active
        // waiting for more until the channel is closed.
        SuspendCall.call(c -> source.channel.send("a", c));
        Job collecting = start(source, 6);
        assertTrue(source.channel.isEmpty() && collecting.isActive());
        source.channel.close(null);
        assertTrue(collecting.isCompleted());

        CompletableDeferred done = CompletableDeferredKt.CompletableDeferred(null);
        // Case 8 runs the worker's block, which awaits done. The job stays active until done is
        // completed.
        Job working = start(new ScopedWorker((scope, c) -> done.await((Continuation) c)), 8);
        assertTrue(working.isActive());
        done.complete(Unit.INSTANCE);
        assertTrue(working.isCompleted() && !working.isCancelled());
    }
}
