package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Push state in the "push" shared preferences: the UnifiedPush endpoint, and the last error of
 * registering it with the relay (null when it was accepted).
 */
public final class PushPrefs {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("push", Context.MODE_PRIVATE);
    }

    public static String getEndpoint(Context context) {
        return prefs(context).getString("endpoint", null);
    }

    public static void setEndpoint(Context context, String endpoint) {
        prefs(context).edit().putString("endpoint", endpoint).apply();
    }

    public static String getLastError(Context context) {
        return prefs(context).getString("last_error", null);
    }

    public static void setLastError(Context context, String error) {
        prefs(context).edit().putString("last_error", error).apply();
    }
}
