/*
 * Robolectric tests for the push setup: loading per-camera notification rules from preferences,
 * turning them into JSON, registering an endpoint with the relay, and linking a UnifiedPush
 * distributor. Each test starts a local NVR replacement and a push relay pointing at it, and
 * passes the relay's address through the huginn.relay.url system property. Login goes through
 * FrigateClientTest.logIn against the NVR, and the relay's registrations map shows what reached
 * it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;

import de.madewithcoffee.huginn.HuginnPushService;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.unifiedpush.android.connector.data.PushEndpoint;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnifiedPushUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private NvrServer nvr;
    private RelayServer relay;
    private FrigateClient client;

    @Before
    public void setUp() throws Exception {
        nvr = new NvrServer(0, "stubs/nvr-data.json");
        relay = new RelayServer(0, nvr.url());
        // Set before the client is created; tearDown must clear it, since system properties are
        // JVM-wide and would otherwise carry into later tests.
        System.setProperty("huginn.relay.url", relay.url());
        client = new FrigateClient(app);
    }

    @After
    public void tearDown() {
        System.clearProperty("huginn.relay.url");
        relay.stop();
        nvr.stop();
    }

    /**
     * Renders each rule as "labels alertsOnly" keyed by camera in the map's own order, so the
     * string assertions also check camera order.
     */
    private static Map rules(PushRules rules) {
        Map shown = new LinkedHashMap();
        for (Object entry : rules.rulesByCamera.entrySet()) {
            CameraRule rule = (CameraRule) ((Map.Entry) entry).getValue();
            shown.put(((Map.Entry) entry).getKey(), rule.labels + " " + rule.alertsOnly);
        }
        return shown;
    }

    @Test
    public void loadRulesFromJsonAndLegacyKeysAndToJsonRoundTrip() throws Exception {
        List cameras = Arrays.asList(new Camera("garden", "Garden", "Draußen", "garden"), new Camera("hall", "Hall", "OG", "hall"),
                new Camera("driveway", "Driveway", "Draußen", "driveway"));
        // With nothing stored, garden and driveway get person and car with alerts only, while hall
        // gets no rule.
        assertEquals("{garden=[person, car] true, driveway=[person, car] true}", rules(UnifiedPushUtils.loadRules(app, cameras)).toString());

        // Legacy keys: a label set, an alerts flag and a camera list become one rule for each
        // listed camera.
        app.getSharedPreferences("push", 0).edit().putStringSet("labels", new HashSet(Arrays.asList("dog")))
                .putBoolean("alerts_only", false).putStringSet("cameras", new HashSet(Arrays.asList("hall"))).commit();
        assertEquals("{hall=[dog] false}", rules(UnifiedPushUtils.loadRules(app, cameras)).toString());

        // A stored rules JSON wins over the legacy keys still present: the duplicate "car"
        // collapses, a missing alerts_only becomes true, and "front" is kept though it is not in
        // the camera list.
        app.getSharedPreferences("push", 0).edit()
                .putString("rules", "{\"front\":{\"labels\":[\"car\",\"car\"]},\"garden\":{\"labels\":[\"person\",\"cat\"],\"alerts_only\":false}}").commit();
        PushRules stored = UnifiedPushUtils.loadRules(app, cameras);
        assertEquals("{front=[car] true, garden=[person, cat] false}", rules(stored).toString());

        JSONObject json = UnifiedPushUtils.toJson(stored);
        // toJson writes alerts_only for every rule, so storing its output and loading again yields
        // the same rules.
        assertEquals("{\"front\":{\"labels\":[\"car\"],\"alerts_only\":true},\"garden\":{\"labels\":[\"person\",\"cat\"],\"alerts_only\":false}}", json.toString());
        app.getSharedPreferences("push", 0).edit().putString("rules", json.toString()).commit();
        assertEquals(rules(stored), rules(UnifiedPushUtils.loadRules(app, cameras)));
    }

    @Test
    public void postToHuginnNeedsToken() throws Exception {
        JSONObject body = new JSONObject().put("endpoint", "http://127.0.0.1:1/up/a").put("rules", new JSONObject());
        // Without a logged-in token the post returns false and nothing reaches the relay.
        assertFalse(UnifiedPushUtils.postToHuginn(client, "PUT", "/register", body));
        assertTrue(relay.registrations.isEmpty());
        FrigateClientTest.logIn(client, nvr);
        assertTrue(UnifiedPushUtils.postToHuginn(client, "PUT", "/register", body));
        // The relay keeps the rules object sent with the endpoint, here empty.
        assertEquals("{}", relay.registrations.get("http://127.0.0.1:1/up/a").toString());
    }

    @Test
    public void newEndpointRegistersWithRelayAndRecordsRefusal() throws Exception {
        FrigateClientTest.logIn(client, nvr);
        // Seeds an error so the poll below can tell when the service is done: a successful
        // registration clears it.
        PushPrefs.setLastError(app, "old");
        HuginnPushService service = Robolectric.buildService(HuginnPushService.class).create().get();
        service.onNewEndpoint(new PushEndpoint("http://127.0.0.1:1/up/b"), "default");
        // onNewEndpoint finishes in the background, so the test polls for up to 100 × 50 ms = 5 s.
        for (int i = 0; i < 100 && PushPrefs.getLastError(app) != null; i++) {
            Thread.sleep(50);
        }
        assertEquals("http://127.0.0.1:1/up/b", PushPrefs.getEndpoint(app));
        // The registered rules are the defaults from loadRules: garden and driveway with person
        // and car, alerts only.
        assertEquals("{\"garden\":{\"labels\":[\"person\",\"car\"],\"alerts_only\":true},\"driveway\":{\"labels\":[\"person\",\"car\"],\"alerts_only\":true}}",
                relay.registrations.get("http://127.0.0.1:1/up/b").toString());

        // With an unusable token the relay refuses; the service stores the German error text and
        // the relay still holds only the first registration.
        client.saveToken("expired");
        service.onNewEndpoint(new PushEndpoint("http://127.0.0.1:1/up/c"), "default");
        // This poll waits for an error to appear, the reverse of the first one.
        for (int i = 0; i < 100 && PushPrefs.getLastError(app) == null; i++) {
            Thread.sleep(50);
        }
        assertEquals("Relay hat die Anmeldung abgelehnt.", PushPrefs.getLastError(app));
        assertEquals(1, relay.registrations.size());
    }

    @Test
    public void linkDistributorWithNoneOneAndSaved() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnifiedPushUtils.linkDistributor(activity);
        // With no distributor installed, linking only shows a toast.
        assertEquals("Die ntfy-App ist nicht installiert.", ShadowToast.getTextOfLatestToast());

        // Registers an exported receiver for the UnifiedPush REGISTER action, so the package
        // manager finds exactly one distributor.
        ActivityInfo receiver = new ActivityInfo();
        receiver.packageName = "org.example.distributor";
        receiver.name = "org.example.distributor.Receiver";
        receiver.exported = true;
        shadowOf(app.getPackageManager()).addOrUpdateReceiver(receiver);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(new ComponentName(receiver.packageName, receiver.name),
                new IntentFilter("org.unifiedpush.android.distributor.REGISTER"));
        UnifiedPushUtils.linkDistributor(activity);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast is the REGISTER intent addressed to that distributor's package and
        // naming this app; its token is reused below.
        Intent register = sent.get(sent.size() - 1);
        assertEquals(Arrays.asList("org.unifiedpush.android.distributor.REGISTER", "org.example.distributor", app.getPackageName()),
                Arrays.asList(register.getAction(), register.getPackage(), register.getStringExtra("application")));
        DistributorStore store = PushStore.companion.getInstance(app).distributors;
        // Not acknowledged until the distributor answers with an endpoint.
        assertFalse(store.getCurrentDistributor().acknowledged);

        // The distributor answers with an endpoint; the connector acknowledges it and starts the push service.
        new PushReceiver().onReceive(app, new Intent("org.unifiedpush.android.connector.NEW_ENDPOINT")
                .putExtra("token", register.getStringExtra("token")).putExtra("endpoint", "http://127.0.0.1:1/up/c"));
        // The started service carries the event name as an extra.
        assertEquals("org.unifiedpush.android.connector.NEW_ENDPOINT", shadowOf(app).getNextStartedService().getStringExtra("event"));
        assertTrue(store.getCurrentDistributor().acknowledged);

        // Linking again with the saved, acknowledged distributor sends exactly one more REGISTER
        // broadcast with the same token and saves no second distributor.
        int before = sent.size();
        UnifiedPushUtils.linkDistributor(activity);
        sent = shadowOf(app).getBroadcastIntents();
        assertEquals(before + 1, sent.size());
        assertEquals(register.getStringExtra("token"), sent.get(before).getStringExtra("token"));
        assertEquals(1, DistributorStore.getSavedDistributors(store).size());
    }
}
