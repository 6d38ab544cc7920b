// Stand-in for the UnifiedPush connector's PushService: the app's service gets each distributor event, handed on
// by the connector's receiver (unnamed.PushReceiver) as a start with the event's action in the extra "event".
package org.unifiedpush.android.connector;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.unifiedpush.android.connector.data.PushEndpoint;
import org.unifiedpush.android.connector.data.PushMessage;

public abstract class PushService extends Service {
    public abstract void onNewEndpoint(PushEndpoint endpoint, String instance);

    public abstract void onMessage(PushMessage message, String instance);

    public abstract void onRegistrationFailed(FailedReason reason, String instance);

    public abstract void onUnregistered(String instance);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String instance = intent.getStringExtra("instance");
        String event = String.valueOf(intent.getStringExtra("event"));
        if (event.equals("org.unifiedpush.android.connector.MESSAGE")) {
            onMessage(new PushMessage(intent.getByteArrayExtra("bytesMessage")), instance);
        } else if (event.equals("org.unifiedpush.android.connector.NEW_ENDPOINT")) {
            onNewEndpoint(new PushEndpoint(intent.getStringExtra("endpoint")), instance);
        } else if (event.equals("org.unifiedpush.android.connector.REGISTRATION_FAILED")) {
            // This stub reports every failed registration as INTERNAL_ERROR; the real connector
            // passes on the reason the distributor gives.
            onRegistrationFailed(FailedReason.INTERNAL_ERROR, instance);
        } else if (event.equals("org.unifiedpush.android.connector.UNREGISTERED")) {
            onUnregistered(instance);
        }
        return START_NOT_STICKY;
    }
}
