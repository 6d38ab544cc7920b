/*
 * Tests the HTTP client against a local NvrServer built from a JSON stub file, with a fresh server
 * and client for each test. It checks login, token storage and the error texts the login form
 * shows. It also checks that fetches need a token and a successful status, and how cameras, event
 * queries, snapshots and VOD urls come out of the stub data.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static unnamed.SuspendCall.call;
import static unnamed.SuspendCall.run;
import static unnamed.SuspendCall.state;

import android.graphics.Bitmap;

import androidx.compose.runtime.MutableState;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrigateClientTest {
    private NvrServer nvr;
    private FrigateClient client;

    @Before
    public void setUp() throws Exception {
        nvr = new NvrServer(0, "stubs/nvr-data.json");
        client = new FrigateClient(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        nvr.stop();
    }

    /**
     * HomeScreenTest also uses this helper to log in before an activity opens; the url is passed
     * with a trailing slash.
     */
    static void logIn(FrigateClient client, NvrServer nvr) throws Exception {
        call(continuation -> client.login(nvr.url() + "/", "admin", "huginn", continuation));
    }

    // Runs the login form's task (RegistrationTask variant 2) and returns the error it shows.
    private Object loginForm(String url, String password, boolean[] loggedIn) throws Exception {
        // The error starts non-null, so a null result shows the task cleared it, and busy must be
        // false again when the task is done.
        MutableState busy = state(false);
        MutableState error = state("old error");
        Function0 onLoggedIn = () -> {
            loggedIn[0] = true;
            return Unit.INSTANCE;
        };
        // The url and user fields are padded with spaces and the url gets a trailing slash. The
        // stored base url must still equal the bare server url, so the task has to trim both.
        run(new RegistrationTask(client, onLoggedIn, busy, error,
                state(" " + url + "/ "), state(" admin "), state(password), null));
        assertEquals(false, busy.getValue());
        return error.getValue();
    }

    @Test
    public void loginStoresTokenAndShowsErrors() throws Exception {
        boolean[] loggedIn = {false};
        assertEquals("Benutzername oder Passwort stimmt nicht.", loginForm(nvr.url(), "wrong", loggedIn));
        // A failed login stores no token.
        assertNull(client.prefs.getString("token", null));
        assertNull(loginForm(nvr.url(), "huginn", loggedIn));
        assertTrue(loggedIn[0]);
        assertTrue(nvr.accepts(client.prefs.getString("token", null)));
        assertEquals(nvr.url(), client.getBaseUrl());

        // The url is kept before the server stops, so the third attempt targets a port that no
        // longer answers.
        String url = nvr.url();
        nvr.stop();
        loggedIn[0] = false;
        String error = (String) loginForm(url, "huginn", loggedIn);
        // The unreachable-server text wraps the underlying error in parentheses, so only its start
        // and end are checked.
        assertTrue(error, error.startsWith("Server nicht erreichbar (") && error.endsWith(")."));
        assertTrue(!loggedIn[0]);
    }

    @Test
    public void fetchTextNeedsTokenAndSuccess() throws Exception {
        // With a base url but no token, fetchText throws UnauthorizedException.
        client.prefs.edit().putString("base_url", nvr.url()).commit();
        try {
            client.fetchText("/api/config");
            fail();
        } catch (UnauthorizedException expected) {
        }
        logIn(client, nvr);
        try {
            // A status that is not a success becomes an IllegalStateException whose message names
            // the status and the path.
            client.fetchText("/api/nothing");
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("HTTP 404 for /api/nothing", expected.getMessage());
        }
        assertTrue(client.fetchText("/api/config").contains("camera_groups"));
    }

    @Test
    public void queryLoadSnapshotAndVodUrl() throws Exception {
        logIn(client, nvr);
        List cameras = (List) call(client::load);
        // The stub lists four cameras, with garden first and hall last; garden uses its own name
        // as main stream.
        assertEquals(4, cameras.size());
        Camera garden = (Camera) cameras.get(0);
        Camera hall = (Camera) cameras.get(3);
        assertEquals(Arrays.asList("garden", "Garden", "Draußen", "garden"),
                Arrays.asList(garden.name, garden.title, garden.group, garden.mainStream));
        assertEquals("Front Door", ((Camera) cameras.get(2)).title);
        assertEquals(Arrays.asList("OG", "hall"), Arrays.asList(hall.group, hall.mainStream));

        double now = System.currentTimeMillis() / 1000.0;
        List events = (List) call(continuation ->
                FrigateClient.query(client, Arrays.asList("garden", "hall"), "ignored", true, now - 86400, now, 2, continuation, 0x16));
        assertEquals(2, events.size());
        Event first = (Event) events.get(0);
        assertEquals(Arrays.asList("e1", "garden", null, Arrays.asList("person")), Arrays.asList(first.id, first.camera, first.endTime, first.labels));
        assertEquals("e4", ((Event) events.get(1)).id);

        assertTrue(call(continuation -> client.fetchLatestSnapshot("garden", 180, continuation)) instanceof Bitmap);
        // A path the server does not serve makes the image request return null rather than throw.
        assertNull(run(new ImageRequest(client, "/api/nowhere/latest.webp?h=180", null, (byte) 0)));

        // The range becomes whole seconds with margins: floor(1000.7) − 3 = 997 and ceil(1010.2) +
        // 2 = 1013.
        assertEquals(nvr.url() + "/vod/door/start/997/end/1013/index.m3u8", client.buildVodUrl("door", 1000.7, 1010.2));
    }
}
