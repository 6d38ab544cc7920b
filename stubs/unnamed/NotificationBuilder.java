// Stand-in for androidx.core's NotificationCompat.Builder (with its Action and BigPictureStyle): the fields the
// callers set, built into a real android.app.Notification.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

public final class NotificationBuilder {
    private final Context context;
    private final String channelId;
    private BigPictureStyle style;
    public final Notification notification = new Notification();
    public int color;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public String category;
    public PendingIntent contentIntent;
    public final ArrayList actions = new ArrayList();
    public IconCompat largeIcon;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitCharSequenceLength(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void enableFlag(int flag) {
        notification.flags |= flag;
    }

    public void setStyle(BigPictureStyle style) {
        this.style = style;
    }

    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setColor(color)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setCategory(category)
                .setWhen(notification.when)
                .setShowWhen(true)
                .setContentIntent(contentIntent)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        for (Object item : actions) {
            NotificationAction action = (NotificationAction) item;
            // Actions carry no icon here, while NotificationCompat passes each action's icon on.
            builder.addAction(new Notification.Action.Builder((Icon) null, action.title, action.intent).build());
        }
        if (largeIcon != null) {
            // Only bitmap-backed IconCompat values work here and for the big picture, as mObj1 is
            // cast to Bitmap; NotificationCompat converts any IconCompat to an Icon first.
            builder.setLargeIcon((Bitmap) largeIcon.mObj1);
        }
        if (style != null) {
            Notification.BigPictureStyle bigPicture = new Notification.BigPictureStyle().bigPicture((Bitmap) style.picture.mObj1);
            if (style.largeIconOverride == null) {
                bigPicture.bigLargeIcon((Bitmap) null);
            }
            builder.setStyle(bigPicture);
        }
        return builder.build();
    }
}

final class NotificationAction {
    public final CharSequence title;
    public final PendingIntent intent;

    NotificationAction(CharSequence title, PendingIntent intent) {
        this.title = title;
        this.intent = intent;
    }
}

final class BigPictureStyle {
    public IconCompat picture;
    public IconCompat largeIconOverride;
}
