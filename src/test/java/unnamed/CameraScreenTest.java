/*
 * End-to-end tests of the camera screen against a stub NVR server loaded from a JSON file, using a
 * logged-in FrigateClient. open composes CameraScreen in a ComposeView with a resumed lifecycle.
 * settle pumps the Robolectric main looper between short sleeps until a condition on the layout
 * tree holds, because server answers arrive on IO threads. Tests then tap, go back and inspect the
 * tree, the ExoPlayer behind the player view or the launched intents. Other tests drive single
 * pieces directly, such as the status launcher, the stream session, the drag handler and the
 * formatters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.SuspendCall.run;
import static unnamed.SuspendCall.state;

import android.content.Intent;
import android.os.Looper;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import de.madewithcoffee.huginn.MainActivity;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CameraScreenTest {
    private NvrServer nvr;
    private FrigateClient client;
    private ComposeView view;
    private LayoutNode root;
    /**
     * Set by CameraScreen's back callback when the screen asks to be left.
     */
    private boolean left;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh stub server and a client logged in through FrigateClientTest's
        // helper, and tearDown stops the server again.
        nvr = new NvrServer(0, "stubs/nvr-data.json");
        client = new FrigateClient(RuntimeEnvironment.getApplication());
        FrigateClientTest.logIn(client, nvr);
    }

    @After
    public void tearDown() {
        // Only open sets view, so tests that never open a screen skip dispose.
        if (view != null) view.dispose();
        nvr.stop();
    }

    private void open(String name, String title) throws Exception {
        Camera camera = new Camera(name, title, "", name);
        // A minimal lifecycle owner, moved to RESUMED, so that lifecycle-aware content in the
        // screen becomes active.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        ((LifecycleRegistry) owner.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // The back callback records left, which lets tests see whether a back press closed the
        // screen or only left playback.
        view = new ComposeView(RuntimeEnvironment.getApplication(), owner, (c, changed) -> {
            TimeLineUtils.CameraScreen(client, camera, null, () -> left = true, (Composer) c, 0);
            return Unit.INSTANCE;
        });
        root = view.root;
        // Waiting for the title ensures the first composition has happened before a test looks at
        // the tree.
        settle(() -> root.shows(title, true));
    }

    // Runs the main looper until the condition holds, giving the IO threads time to answer.
    private void settle(BooleanSupplier condition) throws InterruptedException {
        // Makes up to 250 tries, 20 ms apart (roughly five seconds), then fails with a dump of the
        // screen to show what was reached instead.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("not reached; screen:\n" + root.describe());
    }

    private ExoPlayer player() {
        LayoutNode video = root.find("view");
        // Null when there is no view node or it holds no PlayerView. Tests use this to tell
        // whether a clip is playing.
        return video != null && video.action instanceof PlayerView ? ((PlayerView) video.action).getPlayer() : null;
    }

    // The canvas that takes taps: the timeline, not the back icon.
    private static LayoutNode timeline(LayoutNode node) {
        // Depth-first, returning the first match. A canvas qualifies only if it has pointer input.
        if ("canvas".equals(node.kind) && !node.pointerScopes().isEmpty()) return node;
        for (LayoutNode child : node.children) {
            LayoutNode found = timeline(child);
            if (found != null) return found;
        }
        return null;
    }

    private void openEvent(String label) throws Exception {
        // Waits for the event row, taps it, then waits until a player exists.
        settle(() -> root.shows(label, true));
        assertTrue(root.tap(label));
        settle(() -> player() != null);
    }

    @Test
    public void liveViewShowsStatusAndMuteAfterFirstFrame() throws Exception {
        open("garden", "Garden");
        // The first-frame time varies, so the false argument is used to match the status only by
        // its start. The unmute label must be shown at the same time.
        settle(() -> root.shows("WebRTC · erstes Bild nach ", false) && root.shows("Ton einschalten", true));
        assertTrue(root.shows("LIVE", true));
        assertEquals("SurfaceViewRenderer", root.find("view").text);
        // Tapping unmute switches the label to the mute action.
        root.tap("Ton einschalten");
        settle(() -> root.shows("Ton ausschalten", true));
    }

    @Test
    public void streamErrorShowsSnapshot() throws Exception {
        open("hall", "Hall");
        // For hall, the status shows the once-per-second snapshot fallback with the stream error,
        // and an image node appears. No unmute control is offered.
        settle(() -> root.shows("Standbild · 1/s · kein Stream für Hall", true) && root.find("image") != null);
        assertNull(root.findClickable("Ton einschalten", true));
    }

    @Test
    public void eventListHasDayHeadersAndThumbnails() throws Exception {
        open("garden", "Garden");
        settle(() -> root.shows("Katze", true) && root.shows("Vogel", true));
        // For points 10 minutes, 2 hours and 12 hours back, the matching day header must appear.
        // Depending on the time of day these fall on today or yesterday, hence the HEUTE or
        // GESTERN check.
        for (double ago : new double[]{600, 7200, 43200}) {
            LocalDate day = Instant.ofEpochMilli((long) ((System.currentTimeMillis() / 1000.0 - ago) * 1000)).atZone(ZoneId.systemDefault()).toLocalDate();
            assertTrue(root.shows(TimeLineUtils.formatDay(day), true));
        }
        assertTrue(root.shows("HEUTE", true) || root.shows("GESTERN", true));
        settle(() -> root.find("image") != null);
    }

    @Test
    public void eventPlaysItsClipUntilLiveOrBack() throws Exception {
        open("garden", "Garden");
        openEvent("Katze");
        // Queries the server directly to get the cat event and its times, which are then compared
        // with what the screen plays.
        List events = (List) SuspendCall.call(c -> FrigateClient.query(client, List.of("garden"), "cat", false, null, null, 10, c, 0x1C));
        Event cat = (Event) events.get(0);
        // The player item must be the VOD URL for exactly that event's start and end.
        assertEquals(client.buildVodUrl("garden", cat.startTime, cat.endTime), player().getCurrentMediaItem().uri);
        assertTrue(root.shows("Aufnahme · " + TimeLineUtils.formatTime(cat.startTime) + " · Katze", true));
        settle(() -> player().getPlaybackState() == ExoPlayer.STATE_READY);
        // LIVE drops the player. After reopening the event, the first back only leaves playback,
        // and only the second back leaves the screen.
        assertTrue(root.tap("LIVE"));
        settle(() -> player() == null);
        openEvent("Katze");
        assertTrue(root.back());
        settle(() -> player() == null);
        assertFalse(left);
        root.back();
        assertTrue(left);
    }

    @Test
    public void notificationOpensCameraAtItsEventAndBackReturnsHome() throws Exception {
        // The camera and review extras select the camera and event the activity should open
        // straight into.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("camera", "garden").putExtra("review", "e4");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        root = controller.get().content.root;
        settle(() -> player() != null && root.shows("Aufnahme · ", false));
        // The first back leaves playback for the camera screen, and the second returns to the home
        // list showing "Alle".
        controller.get().onBackPressed();
        settle(() -> player() == null && root.shows("Garden", true));
        controller.get().onBackPressed();
        settle(() -> root.shows("Alle", true));
        controller.pause().stop().destroy();
    }

    @Test
    public void timelineTapPlaysFromTappedTime() throws Exception {
        open("garden", "Garden");
        LayoutNode chart = timeline(root);
        double now = System.currentTimeMillis() / 1000.0;
        // Drawing at 1000x40 gives the canvas a width, so the tap at x 250 lands a quarter of the
        // way across.
        chart.draw(1000.0F, 40.0F);
        chart.pointerScopes().get(0).tap(250.0F, 20.0F);
        settle(() -> player() != null);
        String uri = player().getCurrentMediaItem().uri;
        // Pulls the number after /start/ out of the clip URL.
        long after = Long.parseLong(uri.replaceAll(".*/start/(\\d+)/end/.*", "$1"));
        // The timeline spans the last 86400 s, so a quarter across is now - 86400 + 21600. The
        // clip starts about 3 s before that, and the 3 s tolerance absorbs time passing during the
        // test.
        assertEquals(now - 86400 + 0.25 * 86400 - 3, after, 3.0);
        assertTrue(root.shows("Aufnahme · ab ", false));
    }

    @Test
    public void timelineDragPicksTimeOnlyWhenLetGo() {
        MutableState picked = state(null);
        MutableState dragX = state(null);
        MutableState width = state(1000.0F);
        PointerInputScope scope = new PointerInputScope();
        new TimelineDragHandler(dragX, t -> {
            picked.setValue(t);
            return Unit.INSTANCE;
        }, 0.0, width).invoke(scope, null);
        // While the drag is still held, only the drag position is tracked and no time is picked.
        scope.drag(100.0F, 600.0F, 0.0F, true);
        assertNull(picked.getValue());
        // Ending the drag at 2000, beyond the 1000 width from start 0, picks 86400. The time is
        // clamped to the end of the day, and the drag position is cleared.
        scope.drag(100.0F, 2000.0F, 0.0F, false);
        assertEquals(86400.0, (Double) picked.getValue(), 0.001);
        assertNull(dragX.getValue());
    }

    @Test
    public void shareDownloadsClipAndSendsIt() throws Exception {
        open("garden", "Garden");
        openEvent("Katze");
        assertTrue(root.tap("Teilen"));
        settle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The started activity wraps a SEND intent in EXTRA_INTENT, and that intent must carry the
        // downloaded clip as a stream.
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void statusTextFollowsErrorFrameAndStream() throws Exception {
        MutableState text = state(null);
        StreamStatusSink sink = new StreamStatusSink(text, state(null));
        Camera camera = new Camera("garden", "Garden", "", "garden");
        // With no error, frame or other input yet, the status reads "connecting".
        run(new StreamStatusLauncher(sink, camera, state(null), state(null), state("garden"), null));
        assertEquals("verbinde…", text.getValue());
        run(new StreamStatusLauncher(sink, camera, state(null), state(1234L), state("garden_sub"), null));
        // A first frame after 1234 ms on a _sub stream shows "Sub-Stream" and 1.234 s, formatted
        // in the default locale.
        assertEquals("WebRTC · Sub-Stream · erstes Bild nach " + String.format("%.2f", 1.234) + " s", text.getValue());
        // An error takes precedence over the frame and switches the status to the snapshot text.
        run(new StreamStatusLauncher(sink, camera, state("HTTP 404"), state(1234L), state("garden"), null));
        assertEquals("Standbild · 1/s · HTTP 404", text.getValue());
    }

    @Test
    public void streamCoroutinesConnectWatchFramesAndCloseWhenCancelled() throws Exception {
        SurfaceViewRenderer renderer = new SurfaceViewRenderer(RuntimeEnvironment.getApplication());
        MutableState aspect = state(null);
        renderer.init(null, new RendererFrameEvents(state(null), state(null), aspect));
        ConnectionFlag connected = new ConnectionFlag();
        FrameChannel frames = new FrameChannel();
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        // The launcher connects a real session to the stub server and watches the frame channel.
        // It returns the Job of that watch.
        Job watching = (Job) new StreamStatusLauncher(new StreamSession(client, "garden", renderer), new PlayerHandle(renderer), connected, frames, null).invoke(scope, null);
        settle(() -> connected.value && aspect.getValue() != null);
        SuspendCall.call(c -> frames.frames.send("frame", c));
        // One frame sent before the watchdog timeout keeps the watch alive, and the frame is
        // consumed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FrameWatchdog.TIMEOUT_MS));
        assertTrue(watching.isActive() && frames.frames.isEmpty());

        SurfaceViewRenderer silentRenderer = new SurfaceViewRenderer(RuntimeEnvironment.getApplication());
        Job silent = (Job) new StreamStatusLauncher(new StreamSession(client, "garden", silentRenderer), new PlayerHandle(silentRenderer), new ConnectionFlag(), new FrameChannel(), null).invoke(scope, null);
        // A session whose channel gets no frame ends by itself, completing normally once the
        // timeout passes, while the first watch keeps running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FrameWatchdog.TIMEOUT_MS));
        assertTrue(silent.isCompleted() && !silent.isCancelled() && watching.isActive());

        Object shown = aspect.getValue();
        // Cancelling the scope disconnects the session, and frames that arrive afterwards no
        // longer change the aspect state.
        CoroutineScopeKt.cancel(scope, (CancellationException) null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(connected.value);
        renderer.onFrame(10, 20, 0);
        assertEquals(shown, aspect.getValue());
    }

    @Test
    public void signallingForAnUnknownStreamFails() throws Exception {
        StreamSession session = new StreamSession(client, "nope", new SurfaceViewRenderer(RuntimeEnvironment.getApplication()));
        try {
            // Signalling for a stream the server doesn't know fails with an IOException naming the
            // HTTP 404 and the stream, and leaves no audio track.
            session.connect();
            throw new AssertionError("connected");
        } catch (IOException e) {
            assertEquals("HTTP 404 für nope", e.getMessage());
        }
        assertNull(session.audioTrack);
    }

    @Test
    public void unreachableServerGivesTheStreamError() throws Exception {
        // With the server stopped, loading the stream source leaves the source null and sets the
        // error instead.
        nvr.stop();
        MutableState source = state(null);
        MutableState error = state(null);
        run(new StreamSourceLoader(new Camera("garden", "Garden", "", "garden"), null, client, source, error));
        assertNull(source.getValue());
        assertNotNull(error.getValue());
    }

    @Test
    public void muteSwitchesTheAudioTrack() throws Exception {
        StreamSession session = new StreamSession(client, "garden", new SurfaceViewRenderer(RuntimeEnvironment.getApplication()));
        // Muting applies to the session itself, so a track added later starts disabled, and
        // unmuting enables it again.
        run(new ActionCoroutine(true, state(session), null));
        MediaStreamTrack late = new MediaStreamTrack("audio");
        session.onAddTrack(late);
        assertFalse(late.enabled());
        run(new ActionCoroutine(false, state(session), null));
        assertTrue(late.enabled());
    }

    @Test
    public void formattersFollowTheirExamples() {
        // 3725 s is 1 h 2 min 5 s. Fractions are dropped, so 125.9 gives 2:05, and negative values
        // come out as 0:00.
        assertEquals("1:02:05", TimeLineUtils.formatDuration(3725));
        assertEquals("2:05", TimeLineUtils.formatDuration(125.9));
        assertEquals("0:00", TimeLineUtils.formatDuration(-4));
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        assertEquals("HEUTE", TimeLineUtils.formatDay(today));
        assertEquals("GESTERN", TimeLineUtils.formatDay(today.minusDays(1)));
        // Older dates use the German weekday, day and month, upper-cased.
        assertEquals("MONTAG, 3. MÄRZ", TimeLineUtils.formatDay(LocalDate.of(2025, 3, 3)));
        // An unknown label is capitalised and takes the motion colour, and an event with no labels
        // reads "Bewegung".
        assertEquals("Horse", TimeLineUtils.toEventLabel("horse").label);
        assertEquals(TimeLineUtils.toEventLabel("motion").color, TimeLineUtils.toEventLabel("horse").color);
        assertEquals("Person", TimeLineUtils.toEventLabel("person").label);
        assertEquals("Bewegung", TimeLineUtils.eventLabels(new Event("x", "garden", 0, null, List.of(), false, false)));
        assertEquals(43200.0, TimeLineUtils.timeAtFraction(0, state(1080.0F), 540.0F), 0.001);
    }
}
