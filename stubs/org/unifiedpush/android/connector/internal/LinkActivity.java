// Stand-in for the UnifiedPush connector's LinkActivity: asks the system's unifiedpush://link handler for a
// distributor, saves the one that answers and reports the outcome to its callback.
package org.unifiedpush.android.connector.internal;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import kotlin.jvm.functions.Function1;
import unnamed.PushDistributors;

public final class LinkActivity extends Activity {
    public static Function1 callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("unifiedpush://link")), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The distributor answers with a PendingIntent of its own, which names its package.
        PendingIntent pendingIntent = data == null ? null : (PendingIntent) data.getParcelableExtra("pi");
        boolean linked = resultCode == RESULT_OK && pendingIntent != null;
        if (linked) {
            PushDistributors.saveDistributor(this, pendingIntent.getCreatorPackage());
        }
        if (callback != null) {
            callback.invoke(linked);
        }
        finish();
    }
}
