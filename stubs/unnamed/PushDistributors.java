// Stand-in for the UnifiedPush connector's distributor lookup: the installed apps whose receivers take the
// distributor's REGISTER action, and saving the chosen one.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public final class PushDistributors {
    public static List<String> getDistributors(Context context) {
        List<String> packages = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(
                new Intent("org.unifiedpush.android.distributor.REGISTER"), PackageManager.GET_RESOLVED_FILTER)) {
            String packageName = info.activityInfo.packageName;
            if ((info.activityInfo.exported || packageName.equals(context.getPackageName())) && !packages.contains(packageName)) {
                packages.add(packageName);
            }
        }
        return packages;
    }

    public static void saveDistributor(Context context, String packageName) {
        PushStore.companion.getInstance(context).distributors.saveDistributor(packageName);
    }
}
