// Stand-in for the UnifiedPush connector's receiver: takes a distributor's broadcast for one of this app's
// registrations (by token) and starts the app's PushService with it. A new endpoint acknowledges the distributor.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        DistributorStore store = PushStore.companion.getInstance(context).distributors;
        for (Registration registration : DistributorStore.getRegistrations(null, store.dbHelper.getReadableDatabase())) {
            if (registration.token.equals(intent.getStringExtra("token"))) {
                if ("org.unifiedpush.android.connector.NEW_ENDPOINT".equals(intent.getAction())) {
                    store.acknowledge(store.getCurrentDistributor().packageName);
                }
                context.startService(new Intent("org.unifiedpush.android.connector.PUSH_EVENT")
                        .setPackage(context.getPackageName())
                        .putExtras(intent)
                        .putExtra("event", intent.getAction())
                        .putExtra("instance", registration.instance));
            }
        }
    }
}
