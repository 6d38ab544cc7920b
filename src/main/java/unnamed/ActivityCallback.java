/*
 * Handles the Boolean result of choosing a push distributor. On false it shows a toast. On true it
 * creates a registration in the distributor store for instance "default" with a fresh random UUID.
 * It then broadcasts REGISTER to the current distributor's package with that registration's token,
 * this app's package name and a message text.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Answer of linkDistributor. TRUE registers this app with the saved distributor (REGISTER with the
 * registration's token); FALSE tells the user that no distributor could be chosen.
 */
public final class ActivityCallback implements Function1 {
    private final Activity activity;

    public ActivityCallback(Activity activity, byte variant) {
        this.activity = activity;
    }

    public void onResult(Boolean linked) {
        // The Boolean is unboxed here, so a null result throws.
        if (!linked) {
            Toast.makeText(activity, "Keine UnifiedPush-App ausgewählt.", Toast.LENGTH_LONG).show();
            return;
        }
        DistributorStore store = PushStore.companion.getInstance(activity).distributors;
        // Each call passes a new random UUID.
        Registration registration = store.registration("default", UUID.randomUUID().toString());
        Intent intent = new Intent("org.unifiedpush.android.distributor.REGISTER")
                .setPackage(store.getCurrentDistributor().packageName)
                .putExtra("token", registration.token)
                .putExtra("application", activity.getPackageName())
                .putExtra("message", "Huginn");
        activity.sendBroadcast(intent);
    }

    @Override
    public Object invoke(Object linked) {
        onResult((Boolean) linked);
        return Unit.INSTANCE;
    }
}
