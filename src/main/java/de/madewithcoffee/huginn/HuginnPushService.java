/*
 * Receives UnifiedPush callbacks and keeps the stored endpoint in step with them. A new endpoint
 * is saved to PushPrefs, and then ActionCoroutine variant 3 is launched on this service's IO
 * scope. A message body is decoded as UTF-8 JSON and handed, with the lazily built client, to
 * HuginnNotifications.notifyEvent. A failed registration stores an error text, and unregistration
 * clears the endpoint.
 */
package de.madewithcoffee.huginn;

import android.util.Log;

import java.nio.charset.StandardCharsets;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import org.json.JSONException;
import org.json.JSONObject;
import org.unifiedpush.android.connector.FailedReason;
import org.unifiedpush.android.connector.PushService;
import org.unifiedpush.android.connector.data.PushEndpoint;
import org.unifiedpush.android.connector.data.PushMessage;

import unnamed.ActionCoroutine;
import unnamed.CoroutineHelpers;
import unnamed.FrigateClient;
import unnamed.HuginnNotifications;
import unnamed.PushPrefs;

/**
 * UnifiedPush events of this app: a new endpoint is stored and registered with the relay, a
 * message becomes a notification.
 */
public final class HuginnPushService extends PushService {
    /**
     * The client is built on first use, from the application context rather than the service
     * itself.
     */
    public final Lazy client = LazyKt.lazy(() -> new FrigateClient(getApplicationContext()));

    /**
     * SupervisorJob keeps one failed launch from cancelling the other launches in this scope, and
     * the work runs on the IO dispatcher.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    @Override
    public void onNewEndpoint(PushEndpoint endpoint, String instance) {
        // The URL is stored first, and then the background work starts; the callback returns
        // without waiting for it.
        PushPrefs.setEndpoint(this, endpoint.url);
        CoroutineHelpers.launch(scope, null, new ActionCoroutine(this, null, (byte) 3), 3);
    }

    @Override
    public void onMessage(PushMessage message, String instance) {
        try {
            // A JSONException from parsing the body or from notifyEvent is logged and the message
            // is dropped instead of being thrown out of the callback.
            HuginnNotifications.notifyEvent(this, (FrigateClient) client.getValue(),
                    new JSONObject(new String(message.content, StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            Log.w("HuginnPushService", "Push message without camera or id", e);
        }
    }

    @Override
    public void onRegistrationFailed(FailedReason reason, String instance) {
        // The reason's string form goes into a German text saying that registration with the
        // distributor failed.
        PushPrefs.setLastError(this, "Anmeldung beim Verteiler fehlgeschlagen (" + reason + ").");
    }

    @Override
    public void onUnregistered(String instance) {
        // Storing null clears the endpoint.
        PushPrefs.setEndpoint(this, null);
    }
}
