/*
 * Runs on the thread that calls run and blocks it until EventSnapshotCoroutine has produced a
 * bitmap or null. A bitmap causes the notification to be rebuilt through
 * HuginnNotifications.buildNotification with the same fields plus the picture. The wake lock
 * handed in is released in every outcome, including an interrupt.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.PowerManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Loads an event notification's picture (the event snapshot, else the camera's latest image) and
 * posts the notification again with it. The wake lock is released when done.
 */
public final class SnapshotLoader implements Runnable {
    private final NotificationManager notificationManager;
    private final int notificationId;
    private final PowerManager.WakeLock wakeLock;
    private final String snapshotId;
    private final FrigateClient client;
    private final String camera;
    private final Context context;
    private final String channelId;
    private final String title;
    private final String text;
    private final double startSec;
    private final String reviewId;
    private final boolean ended;

    public SnapshotLoader(NotificationManager notificationManager, int notificationId, PowerManager.WakeLock wakeLock, String snapshotId,
                          FrigateClient client, String camera, Context context, String channelId, String title, String text,
                          double startSec, String reviewId, boolean ended) {
        this.notificationManager = notificationManager;
        this.notificationId = notificationId;
        this.wakeLock = wakeLock;
        this.snapshotId = snapshotId;
        this.client = client;
        this.camera = camera;
        this.context = context;
        this.channelId = channelId;
        this.title = title;
        this.text = text;
        this.startSec = startSec;
        this.reviewId = reviewId;
        this.ended = ended;
    }

    @Override
    public void run() {
        try {
            // runBlocking holds the calling thread until the coroutine ends, so run must not be
            // called on the main thread.
            Bitmap picture = (Bitmap) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    new EventSnapshotCoroutine(snapshotId, client, camera, null));
            // With no picture nothing is posted, and the notification already shown under
            // notificationId stays as it was.
            if (picture != null) {
                // notify with the same notificationId replaces the earlier notification and does
                // not add a second one.
                notificationManager.notify(notificationId, HuginnNotifications.buildNotification(
                        context, channelId, title, text, startSec, camera, reviewId, ended, picture));
            }
        } catch (InterruptedException e) {
            // runBlocking reports an interrupt by throwing, which clears the thread's flag. The
            // flag is set again so code further up the thread can still see it.
            Thread.currentThread().interrupt();
        } finally {
            // release is only called while the lock is held, so a lock that is no longer held does
            // not make the release throw.
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
