/*
 * Drives MainActivity end to end under Robolectric against a local NvrServer, reading the composed
 * screen through the activity's root LayoutNode. Each test launches the activity, logging in first
 * where needed, then taps and types by visible text. It waits with settle, which idles the main
 * looper and sleeps so that background network work can post its results. The tests cover the
 * login form, the camera grid and floor chips, snapshots, offline status, the notification banner
 * and logout. They also cover opening a camera from intent extras and the events list with its
 * filter, paging and share action.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import de.madewithcoffee.huginn.MainActivity;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private NvrServer nvr;
    private ActivityController<MainActivity> controller;
    private LayoutNode root;

    @Before
    public void setUp() throws Exception {
        nvr = new NvrServer(0, "stubs/nvr-data.json");
    }

    @After
    public void tearDown() {
        // Every test calls launch, so the controller is set here. The activity is torn down before
        // the server stops.
        controller.pause().stop().destroy();
        nvr.stop();
    }

    private void launch(boolean loggedIn) throws Exception {
        launch(loggedIn, new Intent());
    }

    private void launch(boolean loggedIn, Intent intent) throws Exception {
        if (loggedIn) {
            // The login runs through a separate client. Its stored token is what lets the activity
            // start logged in, as the tests that skip the form show.
            FrigateClientTest.logIn(new FrigateClient(RuntimeEnvironment.getApplication()), nvr);
        }
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        root = controller.get().content.root;
        // A condition that is already true just runs one idle pass.
        settle(() -> true);
    }

    // Runs the main looper until the condition holds, giving the IO threads time to answer.
    private void settle(BooleanSupplier condition) throws InterruptedException {
        // There are at most 250 rounds of 20 ms, about 5 s, before failing with the current screen
        // in the message.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("not reached; screen:\n" + root.describe());
    }

    private boolean shows(String text) {
        return root.shows(text, true);
    }

    @Test
    public void loginFormChecksFieldsAndPassword() throws Exception {
        launch(false);
        root.type("Server-URL", nvr.url());
        root.type("Passwort", "wrong");
        settle(() -> true);
        // While the user field is empty, the login button is not clickable.
        assertNull(root.findClickable("Anmelden", true));
        root.type("Benutzer", "admin");
        settle(() -> true);
        assertTrue(root.tap("Anmelden"));
        settle(() -> shows("Benutzername oder Passwort stimmt nicht."));
        root.type("Passwort", "huginn");
        settle(() -> true);
        root.tap("Anmelden");
        settle(() -> shows("Alle"));
        // After a successful login the form is gone and the grid's Alle chip shows.
        assertFalse(shows("Server-URL"));
    }

    @Test
    public void homeShowsTheServersCamerasByTitle() throws Exception {
        launch(true);
        settle(() -> shows("Front Door"));
        assertTrue(shows("Garden") && shows("Driveway") && shows("Hall"));
    }

    @Test
    public void floorChipsFilterTheGrid() throws Exception {
        launch(true);
        settle(() -> shows("Front Door"));
        // After EG, Front Door stays while Garden and Hall disappear; Alle brings the whole grid
        // back.
        root.tap("EG");
        settle(() -> !shows("Garden"));
        assertTrue(shows("Front Door"));
        assertFalse(shows("Hall"));
        root.tap("Alle");
        settle(() -> shows("Garden") && shows("Hall"));
    }

    @Test
    public void cardShowsItsSnapshotAndTheTime() throws Exception {
        launch(true);
        settle(() -> root.describe().contains("[image Garden]"));
        // The card title must be followed on the next line by an HH:mm:ss time; (?s) lets .* span
        // the line breaks.
        assertTrue(root.describe().matches("(?s).*\"Garden\"\n *\"\\d\\d:\\d\\d:\\d\\d\".*"));
    }

    @Test
    public void threeFailedPollsShowOffline() throws Exception {
        launch(true);
        // Waits until every card has its image, so that the offline state later cannot come from a
        // card that never loaded.
        settle(() -> Stream.of("Garden", "Driveway", "Front Door", "Hall").allMatch(title -> root.describe().contains("[image " + title + "]")));
        nvr.stop();
        // With the server stopped each poll fails, and offline must not show before the third
        // failure.
        for (int i = 0; i < 3; i++) {
            assertFalse(shows("offline"));
            // Advancing the looper clock by one interval fires the next poll, and the sleep gives
            // its network call time to fail.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StatusPollingTask.INTERVAL_MS));
            Thread.sleep(1000);
            settle(() -> true);
        }
        settle(() -> shows("offline"));
    }

    @Test
    public void bannerShowsUntilAnEndpointIsStored() throws Exception {
        launch(true);
        settle(() -> shows("Garden"));
        assertTrue(root.tap("Benachrichtigungen einrichten"));
        // Without the required app installed, tapping the banner only shows a toast.
        assertEquals("Die ntfy-App ist nicht installiert.", ShadowToast.getTextOfLatestToast());
        // Storing an endpoint and letting one check interval pass must hide the banner.
        PushPrefs.setEndpoint(controller.get(), "https://push.example/up/1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NotificationCheckTask.INTERVAL_MS));
        settle(() -> !shows("Benachrichtigungen einrichten"));
    }

    @Test
    public void expiredLoginLeadsBackToTheForm() throws Exception {
        FrigateClient client = new FrigateClient(RuntimeEnvironment.getApplication());
        FrigateClientTest.logIn(client, nvr);
        // The server rejects this token, so the activity must drop it and show the login form.
        client.saveToken("expired");
        launch(false);
        settle(() -> shows("Server-URL"));
        assertNull(controller.get().client.prefs.getString("token", null));
    }

    @Test
    public void menuLogsOut() throws Exception {
        launch(true);
        settle(() -> shows("Garden"));
        assertTrue(root.tap("Menü"));
        settle(() -> shows("Server-URL"));
        assertNull(controller.get().client.prefs.getString("token", null));
        assertNotNull(root.findField("Benutzer"));
    }

    @Test
    public void notificationExtrasOpenTheCamera() throws Exception {
        // The camera and review extras must open that camera's screen with the review id set.
        launch(true, new Intent().putExtra("camera", "hall").putExtra("review", "e5"));
        settle(() -> controller.get().screen.getValue() instanceof Camera);
        assertEquals("Hall", ((Camera) controller.get().screen.getValue()).title);
        assertEquals("e5", controller.get().review.getValue());
    }

    // Opens the events screen from the header and waits for its first page.
    private void openEvents() throws Exception {
        launch(true);
        settle(() -> shows("Garden"));
        root.tap("Muninn \u2013 alle Ereignisse");
        // Waits until at least 50 event rows are listed, which marks the first page as loaded.
        settle(() -> rows().size() >= 50);
    }

    // The camera titles of the listed events, top to bottom.
    private List<String> rows() {
        // Each row's text starts with a quoted camera title followed by a middle dot. The pattern
        // therefore yields the title of every listed event in screen order.
        return Pattern.compile("\"(Garden|Driveway|Front Door|Hall) \u00b7 ").matcher(root.describe()).results().map(m -> m.group(1)).toList();
    }

    @Test
    public void eventsScreenListsNewestFirstWithCameraTitles() throws Exception {
        openEvents();
        assertEquals(List.of("Garden", "Front Door", "Driveway", "Garden", "Hall", "Garden", "Front Door", "Driveway"), rows().subList(0, 8));
    }

    @Test
    public void eventsLabelFilterNarrowsTheList() throws Exception {
        openEvents();
        root.tap("Hund");
        // The Hund filter must leave exactly seven rows, all from Hall.
        settle(() -> rows().equals(Collections.nCopies(7, "Hall")));
    }

    @Test
    public void eventsEndLoadsTheNextPageOnceAndStops() throws Exception {
        openEvents();
        // Fifty-six rows means the next page has arrived. The pause and the recheck show that no
        // further page adds rows.
        settle(() -> rows().size() == 56);
        Thread.sleep(500);
        settle(() -> true);
        assertEquals(56, rows().size());
    }

    @Test
    public void eventActionShowsItsStatus() throws Exception {
        openEvents();
        settle(() -> rows().size() == 56);
        SharedPreferences prefs = controller.get().client.prefs;
        // This socket accepts a connection but never answers, which keeps the share action loading
        // until the socket is closed and the action fails.
        ServerSocket silent = new ServerSocket(0);
        // Pointing the stored base url at the socket sends the next request there without a new
        // login.
        prefs.edit().putString("base_url", "http://127.0.0.1:" + silent.getLocalPort()).commit();
        root.tap("Teilen");
        settle(() -> shows("Lade\u2026"));
        silent.accept().close();
        silent.close();
        settle(() -> shows("Fehler"));
        // With the real server back, a second tap must clear the error and start a chooser.
        prefs.edit().putString("base_url", nvr.url()).commit();
        root.tap("Teilen");
        settle(() -> !shows("Fehler") && !shows("Lade\u2026"));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void tappingAnEventOpensItsCamera() throws Exception {
        openEvents();
        // The title with a middle dot matches an event row, not the Hall card.
        root.tap("Hall \u00b7 ");
        settle(() -> controller.get().screen.getValue() instanceof Camera);
        assertEquals("Hall", ((Camera) controller.get().screen.getValue()).title);
        assertEquals("e5", controller.get().review.getValue());
    }
}
