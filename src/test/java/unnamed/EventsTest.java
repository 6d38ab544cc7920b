/*
 * Runs the events-screen coroutines against the client and app from NvrFixture and checks the
 * state they leave behind. A coroutine is awaited through the SuspendCall helpers when it finishes
 * by itself. It is launched on GlobalScope with the unconfined dispatcher when it polls or must be
 * cancelled. The tests cover paged refresh with filters, polling that applies a pending event id
 * once and snapshot fallback. They also cover sharing a clip through a chooser intent and a
 * mutation lock that cancels or refuses tasks by priority.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.SuspendCall.call;
import static unnamed.SuspendCall.run;
import static unnamed.SuspendCall.state;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventsTest extends NvrFixture {
    /**
     * Maps a list of Event objects to their ids in order, so the asserts compare plain strings.
     */
    private static List ids(Object events) {
        List ids = new ArrayList();
        for (Object event : (List) events) {
            ids.add(((Event) event).id);
        }
        return ids;
    }

    @Test
    public void listRefreshPagesWithTheFilters() throws Exception {
        MutableState none = state(null);
        // With every filter state null this page is unfiltered. Only its first event seeds the
        // refresh below.
        List firstPage = (List) call(continuation -> EventsScreenKt.fetchFilteredEvents(client, none, none, none, none, null, continuation));
        MutableState filtered = state(new ArrayList(firstPage.subList(0, 1)));
        MutableState endReached = state(false);
        // The expected ids show that the job keeps the already listed e1 and appends the filtered
        // pages after it.
        run(new ListRefreshJob(filtered, state(true), endReached, client, state("garden"), state("cat"), state("lawn"), state(0.6), null));
        assertEquals(Arrays.asList("e1", "e4", "e4-1", "e4-2", "e4-3", "e4-4", "e4-5", "e4-6"), ids(filtered.getValue()));
        // The refresh must also mark the end of the list as reached once no further page follows.
        assertEquals(true, endReached.getValue());
    }

    @Test
    public void pollingAppliesPendingIdOnceAndSnapshotFallsBack() throws Exception {
        MutableState events = state(null);
        MutableState pending = state("e4");
        MutableState selected = state(null);
        Camera garden = new Camera("garden", "Garden", "Draußen", "garden");
        // The coroutine is launched rather than awaited because it keeps polling. The loop below
        // waits at most 100 × 50 ms, about 5 s, for the pending id to clear.
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                new EventSnapshotCoroutine(client, garden, events, pending, selected, null));
        for (int i = 0; i < 100 && pending.getValue() != null; i++) {
            Thread.sleep(50);
        }
        // Cancelling stops the poll loop before the asserts read its state.
        job.cancel(null);
        assertEquals(Arrays.asList("e1", "e4", "e6"), ids(events.getValue()));
        assertEquals("e4", ((Event) selected.getValue()).id);
        // Once selected, the pending id is consumed, so later polls cannot select it again.
        assertNull(pending.getValue());

        // e3 has no snapshot, so the camera's latest image stands in; without a camera there is none.
        assertTrue(run(new EventSnapshotCoroutine("e3", client, "driveway", null)) instanceof Bitmap);
        assertNull(run(new EventSnapshotCoroutine("e3", client, null, null)));
    }

    @Test
    public void eventActionSharesClip() throws Exception {
        Event event = (Event) ((List) call(continuation -> EventsScreenKt.fetchFilteredEvents(client, state("front_door"), state(null),
                state(null), state(null), null, continuation))).get(0);
        MutableState status = state(null);
        LinkedHashMap names = new LinkedHashMap();
        names.put("front_door", "Haustür");
        run(new RegistrationTask(status, app, client, event, names, null));
        assertNull(status.getValue());
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("video/mp4", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Haustür · "));
        Uri clip = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The expected clip range widens the event to whole seconds: the floored start less 3 and
        // the ceiled end plus 2. For example, 1000.7 to 1010.2 becomes 997-1013.
        long start = (long) Math.floor(event.startTime);
        long end = (long) Math.ceil(event.endTime) + 2;
        // The shared Uri's last segment names a file in the cache's clips directory. Its content
        // must end with the camera name and that range.
        String content = new String(java.nio.file.Files.readAllBytes(new File(new File(app.getCacheDir(), "clips"), clip.getLastPathSegment()).toPath()));
        assertTrue(content, content.endsWith("front_door " + (start - 3) + "-" + end));
    }

    @Test
    public void newMutationCancelsRunningOneAndReleasesLock() throws Exception {
        MutationLock lock = new MutationLock();
        // The first task sleeps 60 s inside the lock, so it is still running when the second one
        // arrives.
        Job first = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                new EventSnapshotCoroutine(lock, (Function1) continuation -> CoroutineHelpers.delay(60000L, (Continuation) continuation), null, (byte) 1));
        assertTrue(first.isActive());
        // Variant 2 takes the same lock: it cancels the first task, returns its own result and
        // leaves no mutator behind.
        assertEquals("second", run(new EventSnapshotCoroutine(lock, (Function1) continuation -> "second", null, (byte) 2)));
        assertTrue(first.isCancelled());
        assertNull(lock.currentMutator.get());

        MutationToken userInput = new MutationToken(MutationPriority.UserInput, JobKt.Job(null));
        // A UserInput token now holds the lock. The next task is refused with a
        // CancellationException instead of cancelling the holder.
        lock.tryMutateOrCancel(userInput);
        try {
            run(new EventSnapshotCoroutine(lock, (Function1) continuation -> "lower", null, (byte) 2));
            throw new AssertionError("ran");
        } catch (CancellationException e) {
            assertEquals("Current mutation had a higher priority", e.getMessage());
        }
        // The refused attempt must leave the higher-priority holder in place with its job still
        // running.
        assertSame(userInput, lock.currentMutator.get());
        assertTrue(userInput.job.isActive());
    }
}
