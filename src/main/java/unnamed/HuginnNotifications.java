/*
 * Turns an event JSON message into system notifications. A "test" message posts one fixed
 * notification with id 1. Any other message creates a per-camera channel and builds a title from
 * distinct object labels and a text from the start time and duration. It then posts via
 * buildNotification under an id derived from the review id. Afterwards a background thread holding
 * a timed wake lock gets the same values plus an optional snapshot id, and the wake lock.
 * buildIntent gives each camera/review/action combination its own pending intent.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.PowerManager;

import androidx.core.graphics.drawable.IconCompat;

import de.madewithcoffee.huginn.MainActivity;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class HuginnNotifications {
    /**
     * 24-hour hours:minutes, applied to start times in the system default zone.
     */
    public static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("HH:mm");

    public static PendingIntent buildIntent(Context context, String camera, String reviewId, int actionCode) {
        Intent intent = new Intent(context, MainActivity.class)
                .putExtra("camera", camera)
                .putExtra("review", reviewId)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code hashes camera, review id and action code, so the tap, Live and clip
        // intents do not replace each other's extras under FLAG_UPDATE_CURRENT. Example: camera
        // "front", review "abc", action 0 hashes "frontabc0". A null review id concatenates as
        // "null", giving "frontnull1".
        return PendingIntent.getActivity(context, ((camera + reviewId) + actionCode).hashCode(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void notifyEvent(Context context, FrigateClient frigateClient, JSONObject eventJson) {
        try {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            // A test message returns before "cam" and "id" are read, so it needs neither key.
            if (Intrinsics.areEqual(eventJson.optString("t"), "test")) {
                notificationManager.createNotificationChannel(new NotificationChannel("test", "Test", NotificationManager.IMPORTANCE_HIGH));
                NotificationBuilder builder = new NotificationBuilder(context, "test");
                builder.notification.icon = R.drawable.ic_stat_notify;
                builder.color = -875199;
                builder.contentTitle = NotificationBuilder.limitCharSequenceLength("Huginn ist bereit");
                builder.contentText = NotificationBuilder.limitCharSequenceLength("Benachrichtigungen kommen an.");
                builder.enableFlag(Notification.FLAG_AUTO_CANCEL);
                notificationManager.notify(1, builder.build());
                return;
            }
            // getString throws if the key is missing; the catch below rethrows that exception
            // unchanged to the caller.
            String camera = eventJson.getString("cam");
            String reviewId = eventJson.getString("id");
            JSONArray objectsArray = eventJson.optJSONArray("obj");
            Iterable objLabels;
            // A missing "obj" array yields no labels, which later makes the title fall back to
            // "Bewegung".
            if (objectsArray != null) {
                IntRange range = RangesKt.until(0, objectsArray.length());
                ArrayList labelList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                objLabels = labelList;
                IntIterator indexIterator = range.iterator();
                while (true) {
                    if (!indexIterator.hasNext()) {
                        break;
                    }
                    labelList.add(objectsArray.getString(indexIterator.nextInt()));
                }
            } else {
                objLabels = CollectionsKt.emptyList();
            }
            boolean ended = Intrinsics.areEqual(eventJson.optString("t"), "end");
            // Re-creating an existing channel is permitted by the platform, so every event calls
            // it.
            String channelId = "cam_" + camera;
            String friendlyCamName = CameraNames.displayName(camera);
            NotificationChannel channel = new NotificationChannel(channelId, friendlyCamName, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Ereignisse von " + CameraNames.displayName(camera));
            notificationManager.createNotificationChannel(channel);
            // Start is in seconds, possibly fractional. Example: 1700000000.5 becomes
            // 1700000000500 ms. A missing value stays NaN and gives an empty start text.
            double startSec = eventJson.optDouble("start", Double.NaN);
            String startStr;
            if (Double.isNaN(startSec)) {
                startStr = "";
            } else {
                Instant startInstant = Instant.ofEpochMilli((long) (startSec * 1000.0));
                ZoneId zone = ZoneId.systemDefault();
                startStr = startInstant.atZone(zone).format(TIME_FORMAT);
            }

            double endSec = eventJson.optDouble("end", Double.NaN);
            String durationStr;
            // Duration is shown only when the type is "end" and both times are present; every
            // other case gets the running suffix. Example: a 95 s event starting at 10:00 gives
            // "10:00 · " followed by formatDuration(95.0).
            if (ended && !Double.isNaN(endSec) && !Double.isNaN(startSec)) {
                double durationSec = endSec - startSec;
                StringBuilder durationBuilder = new StringBuilder();
                durationBuilder.append(startStr).append(" · ");
                durationBuilder.append(TimeLineUtils.formatDuration(durationSec));
                durationStr = durationBuilder.toString();
            } else {
                durationStr = startStr + " · läuft";
            }

            ArrayList prettyLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(objLabels, 10));
            for (String label : (Iterable<String>) objLabels) {
                prettyLabels.add(TimeLineUtils.toEventLabel(label).label);
            }
            // Deduplication happens after mapping, so two raw labels with the same display label
            // appear once. Example: two labels mapping to "A" and one mapping to "B" give "A · B ·
            // " plus the camera name.
            Collection unique = CollectionsKt.distinct(prettyLabels);
            String title = CollectionsKt.joinToString(unique.isEmpty() ? CollectionsKt.listOf("Bewegung") : unique, " · ", "", "", -1, "...", null)
                    + " · " + CameraNames.displayName(camera);

            // Keyed by review id, so a later message for the same review replaces this
            // notification instead of adding one.
            int notificationId = reviewId.hashCode();
            Notification notification = buildNotification(
                    context, channelId, title, durationStr, startSec, camera, reviewId, ended, null);
            notificationManager.notify(notificationId, notification);

            String det = eventJson.optString("det");
            // An empty "det" value or the literal text "null" means there is no snapshot id.
            boolean isValidSnapshot = !(det.length() <= 0 || det.equals("null"));
            String snapshotId = isValidSnapshot ? det : null;

            PowerManager powerManager = context.getSystemService(PowerManager.class);
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK, "huginn:snapshot");
            // The lock is released after 15 seconds even if no one releases it earlier. It is
            // handed to the loader with the notification id so the loader can work on the same
            // notification.
            wakeLock.acquire(15000);
            SnapshotLoader snapshotLoader = new SnapshotLoader(
                    notificationManager, notificationId, wakeLock, snapshotId, frigateClient, camera,
                    context,
                    channelId,
                    title,
                    durationStr,
                    startSec,
                    reviewId,
                    ended
            );
            new Thread(snapshotLoader).start();
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable unwrapped; its declared return type only
            // lets this line compile as a throw.
            throw sneakyThrow(thrown);
        }
    }

    public static final Notification buildNotification(Context context, String channelId, String title, String durationStr, double startSec, String camera, String reviewId, boolean ended, Bitmap snapshot) {
        NotificationBuilder builder = new NotificationBuilder(context, channelId);
        Notification notification = builder.notification;
        notification.icon = R.drawable.ic_stat_notify;
        builder.color = -875199;
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
        builder.contentText = NotificationBuilder.limitCharSequenceLength(durationStr);
        builder.category = "event";
        builder.enableFlag(Notification.FLAG_ONLY_ALERT_ONCE);
        builder.enableFlag(Notification.FLAG_AUTO_CANCEL);
        // Uses the event start in milliseconds as the timestamp, or the current time when the
        // start is unknown.
        notification.when = Double.isNaN(startSec) ? System.currentTimeMillis() : (long) (startSec * 1000.0);
        builder.contentIntent = buildIntent(context, camera, reviewId, 0);
        // Action codes 0, 1 and 2 keep the three intents apart. The Live intent carries no review
        // id.
        NotificationAction liveAction = new NotificationAction("Live", buildIntent(context, camera, null, 1));
        ArrayList actions = builder.actions;
        actions.add(liveAction);

        actions.add(
                new NotificationAction(
                        ended ? "Clip ansehen" : "Aufnahme",
                        buildIntent(context, camera, reviewId, 2)));
        // A non-null snapshot serves both as the large icon and as the expanded big picture.
        if (snapshot != null) {
            IconCompat largeIcon = new IconCompat(1);
            largeIcon.mObj1 = snapshot;
            builder.largeIcon = largeIcon;
            BigPictureStyle bigPictureStyle = new BigPictureStyle();
            IconCompat bigPicIcon = new IconCompat(1);
            bigPicIcon.mObj1 = snapshot;
            bigPictureStyle.picture = bigPicIcon;
            // No override is set, so the expanded view keeps the large icon set just above.
            bigPictureStyle.largeIconOverride = null;
            builder.setStyle(bigPictureStyle);
        }
        return builder.build();
    }

    // Rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
