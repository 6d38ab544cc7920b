/*
 * Feeds push messages to the push service and checks the notifications it posts through
 * Robolectric's notification manager shadow. The test message posts a fixed notification with id
 * 1. Event messages post under the hash code of the event id and are posted again once their
 * picture has been fetched. The helper treats a released wake lock as the sign that this second
 * post happened, waiting at most 100 × 50 ms.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import de.madewithcoffee.huginn.HuginnPushService;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.unifiedpush.android.connector.data.PushMessage;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class HuginnNotificationsTest extends NvrFixture {
    private final HuginnPushService service = Robolectric.buildService(HuginnPushService.class).create().get();
    private final ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));

    // Posts the event and waits until the notification comes again with its picture.
    private Notification notifyAndWaitForPicture(JSONObject event) throws Exception {
        // The JSON event is sent as UTF-8 bytes, the form a push message carries.
        service.onMessage(new PushMessage(event.toString().getBytes(StandardCharsets.UTF_8)), "default");
        // The loader posts the picture, then releases its wake lock.
        for (int i = 0; i < 100 && ShadowPowerManager.getLatestWakeLock().isHeld(); i++) {
            Thread.sleep(50);
        }
        // Both event messages use id e2, so the notification is looked up by that id's hash code,
        // and the end message replaces the running one.
        return notifications.getNotification("e2".hashCode());
    }

    private static String text(Notification notification, String key) {
        // String.valueOf turns a missing extra into the text null instead of throwing.
        return String.valueOf(notification.extras.getCharSequence(key));
    }

    @Test
    public void notifyEventPostsTestRunningAndEndedEventsWithPicture() throws Exception {
        service.onMessage(new PushMessage("{\"t\":\"test\"}".getBytes(StandardCharsets.UTF_8)), "default");
        Notification test = notifications.getNotification(1);
        assertEquals(Arrays.asList("test", "Huginn ist bereit", "Benachrichtigungen kommen an."),
                Arrays.asList(test.getChannelId(), text(test, Notification.EXTRA_TITLE), text(test, Notification.EXTRA_TEXT)));

        double start = 1700000000.5;
        // The expected time is the start, 1700000000.5 s or 1700000000500 ms, formatted in the
        // device's zone with the notifications' own pattern.
        String time = Instant.ofEpochMilli(1700000000500L).atZone(ZoneId.systemDefault()).format(HuginnNotifications.TIME_FORMAT);
        Notification running = notifyAndWaitForPicture(new JSONObject()
                .put("t", "new").put("cam", "front_door").put("id", "e2").put("obj", new org.json.JSONArray("[\"person\",\"person\",\"horse\"]"))
                .put("start", start).put("det", "null"));
        assertTrue(running.extras.containsKey(Notification.EXTRA_PICTURE));
        // Repeated labels collapse and are capitalised, so person, person, horse becomes Person ·
        // Horse, followed by the camera title. Each camera gets its own channel named by its
        // title.
        assertEquals(Arrays.asList("cam_front_door", "Person · Horse · Front Door", time + " · läuft", "Live", "Aufnahme"),
                Arrays.asList(running.getChannelId(), text(running, Notification.EXTRA_TITLE), text(running, Notification.EXTRA_TEXT),
                        running.actions[0].title, running.actions[1].title));
        assertEquals("Front Door", app.getSystemService(NotificationManager.class).getNotificationChannel("cam_front_door").getName());
        // Only the content intent carries the review id, and the Live action opens the camera
        // without it.
        assertEquals("e2", shadowOf(running.contentIntent).getSavedIntent().getStringExtra("review"));
        assertNull(shadowOf(running.actions[0].actionIntent).getSavedIntent().getStringExtra("review"));

        Notification ended = notifyAndWaitForPicture(new JSONObject()
                .put("t", "end").put("cam", "front_door").put("id", "e2").put("start", start).put("end", start + 65.5).put("det", "e2"));
        assertTrue(ended.extras.containsKey(Notification.EXTRA_PICTURE));
        // The ended text shows the duration: 65.5 s is printed as 1:05.
        assertEquals(Arrays.asList("Bewegung · Front Door", time + " · 1:05", "Clip ansehen"),
                Arrays.asList(text(ended, Notification.EXTRA_TITLE), text(ended, Notification.EXTRA_TEXT), ended.actions[1].title));
        // There are two notifications in all: the test one and the single e2 entry that the end
        // message replaced.
        assertEquals(2, notifications.size());
    }
}
