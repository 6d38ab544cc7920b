/*
 * Serialises and loads per-camera push rules, sends JSON requests authenticated by a stored token
 * cookie, and links the app to a UnifiedPush distributor. loadRules reads the JSON stored under
 * the rules key of the push preferences, and when that key is absent builds rules from the
 * separate labels, alerts_only and cameras preferences. toJson writes the same shape that
 * loadRules parses: each camera name mapped to its labels and alerts_only flag. linkDistributor
 * checks the installed distributors against the saved ones, then resolves one through the link
 * intent if needed. It reports through an ActivityCallback or hands off to LinkActivity so the
 * user can choose.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONObject;
import org.unifiedpush.android.connector.internal.LinkActivity;

public final class UnifiedPushUtils {

    public static final UnifiedPushUtils instance = new UnifiedPushUtils();


    public static final List defaultLabels = CollectionsKt.listOf(new String[]{"person", "car", "dog", "cat", "bird"});


    /**
     * Writes one entry per camera, in map iteration order, each an object with a labels array and
     * an alerts_only boolean. For example, camera yard with labels {person} and alertsOnly false
     * becomes {"yard":{"labels":["person"],"alerts_only":false}}.
     */
    public static JSONObject toJson(PushRules rules) {
        try {

            JSONObject json = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) rules.rulesByCamera.entrySet()) {
                String camera = (String) entry.getKey();
                CameraRule rule = (CameraRule) entry.getValue();
                json.put(camera, new JSONObject().put("labels", new JSONArray(CollectionsKt.toList(rule.labels))).put("alerts_only", rule.alertsOnly));
            }
            return json;
        } catch (Throwable th) {
            // JSON errors pass through sneakyThrow without being wrapped or declared.
            throw sneakyThrow(th);
        }
    }


    /**
     * Returns false without sending anything when no token is stored under token in the client's
     * preferences. Otherwise it sends body as JSON with the given method, appends path to the
     * fixed base URL, and returns whether the response status was successful. Any exception during
     * the call, network failures included, is caught and yields false, so callers cannot tell a
     * transport error from an error status.
     */
    public static boolean postToHuginn(FrigateClient frigateClient, String method, String path, JSONObject body) {
        String cookie = null;
        String token = frigateClient.prefs.getString("token", null);
        if (token != null) {
            cookie = "frigate_token=".concat(token);
        }

        if (cookie == null) {
            return false;
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("https://push.example/huginn".concat(path));
        requestBuilder.header("Cookie", cookie);
        String json = body.toString();
        requestBuilder.method(method, RequestBody.create(json, MediaType.get("application/json")));

        Request request = requestBuilder.build();
        Object result;
        try {
            OkHttpClient client = frigateClient.client;
            Response response = client.newCall(request).execute();
            boolean successful;
            // If reading the status throws, closeFinally closes the response before the error is
            // rethrown; on the normal path the response is closed explicitly, so it is released
            // either way.
            try {
                successful = response.isSuccessful();
            } catch (Throwable th) {
                CloseableKt.closeFinally(response, th);
                throw th;
            }
            response.close();
            result = successful;
        } catch (Throwable th) {
            result = new ResultFailure(th);
        }
        // A caught exception is wrapped in ResultFailure, which maps to false here.
        return (Boolean) (result instanceof ResultFailure ? Boolean.FALSE : result);
    }


    /**
     * Uses the JSON saved under rules whenever that key exists. Only when it is absent does it
     * build one default CameraRule from labels (person and car if unset) and alerts_only (true if
     * unset) and assign it to every enabled camera. Any JSON or cast error is rethrown unwrapped
     * rather than replaced by defaults.
     */
    public static PushRules loadRules(Context context, List cameras) {
        try {

            // These getClass calls act as null checks, throwing NullPointerException for a null
            // context or cameras.
            context.getClass();
            cameras.getClass();
            SharedPreferences sharedPreferences = context.getSharedPreferences("push", Context.MODE_PRIVATE);
            String storedRules = sharedPreferences.getString("rules", null);
            if (storedRules != null) {
                JSONObject json = new JSONObject(storedRules);
                Iterator<String> keys = json.keys();


                Sequence keySequence = SequencesKt.asSequence(keys);

                // constrainOnce makes the key sequence single-pass, because the JSONObject key
                // iterator cannot be restarted.
                Sequence onceSequence = SequencesKt.constrainOnce(keySequence);
                // LinkedHashMap keeps the cameras in the order the JSON keys iterate.
                Map rulesByCamera = new LinkedHashMap();
                Iterator cameraIterator = onceSequence.iterator();
                while (cameraIterator.hasNext()) {
                    Object camera = cameraIterator.next();
                    // getJSONObject and getJSONArray throw when a camera entry or its labels array
                    // is missing, which aborts the whole load.
                    JSONObject cameraJson = json.getJSONObject((String) camera);
                    JSONArray labelsJson = cameraJson.getJSONArray("labels");
                    IntRange indices = RangesKt.until(0, labelsJson.length());
                    ArrayList labelList = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
                    IntIterator indexIterator = indices.iterator();
                    while (true) {
                        if (!indexIterator.hasNext()) {
                            break;
                        }
                        int index = indexIterator.nextInt();
                        labelList.add(labelsJson.getString(index));
                    }
                    // Converting to a set drops duplicate labels, e.g. [person, car, person]
                    // becomes {person, car}.
                    Set labels = CollectionsKt.toSet(labelList);

                    // A missing alerts_only defaults to true, the same default the separate
                    // alerts_only preference gets below.
                    boolean alertsOnly = cameraJson.optBoolean("alerts_only", true);
                    rulesByCamera.put(camera, new CameraRule(labels, alertsOnly));
                }
                return new PushRules(rulesByCamera);
            }
            // Reached only when no rules JSON is stored.
            Set<String> legacyLabels = sharedPreferences.getStringSet("labels", null);
            if (legacyLabels == null) {
                legacyLabels = SetsKt.setOf(new String[]{"person", "car"});
            }
            CameraRule defaultRule = new CameraRule(legacyLabels, sharedPreferences.getBoolean("alerts_only", true));
            // With no saved camera set, the enabled cameras default to the names of those whose
            // group equals the fixed group literal.
            Set<String> enabledCameras = sharedPreferences.getStringSet("cameras", null);
            if (enabledCameras == null) {
                ArrayList outdoorCameras = new ArrayList();
                for (Object camera : cameras) {
                    if (((Camera) camera).group.equals("Drau\u00dfen")) {
                        outdoorCameras.add(camera);
                    }
                }
                ArrayList cameraNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(outdoorCameras, 10));
                Iterator outdoorIterator = outdoorCameras.iterator();
                while (outdoorIterator.hasNext()) {
                    cameraNames.add(((Camera) outdoorIterator.next()).name);
                }
                enabledCameras = CollectionsKt.toSet(cameraNames);
            }

            // Sizes the map for the number of cameras, never below 16; e.g. 3 cameras give a
            // capacity under 16, so 16 is used.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(enabledCameras, 10));
            if (capacity < 16) {
                capacity = 16;
            }
            Map rulesByCamera = new LinkedHashMap(capacity);
            for (Object camera : enabledCameras) {
                // Every enabled camera shares the same defaultRule instance.
                rulesByCamera.put(camera, defaultRule);
            }
            return new PushRules(rulesByCamera);
        } catch (Throwable th) {

            throw sneakyThrow(th);
        }
    }


    /**
     * Ends with one of three outcomes. The callback receives true when an acknowledged distributor
     * is still installed or one is found and saved, and false when none can be chosen. Otherwise
     * LinkActivity is started with the callback placed in its static field. When no distributor is
     * installed at all, it shows a toast and returns without calling the callback.
     */
    public static void linkDistributor(Activity activity) {

        if (PushDistributors.getDistributors(activity).isEmpty()) {
            Toast.makeText(activity, "Die ntfy-App ist nicht installiert.", Toast.LENGTH_LONG).show();
            return;
        }

        ActivityCallback callback = new ActivityCallback(activity, (byte) 14);
        PushStore store = PushStore.companion.getInstance(activity);
        DistributorStore distributorStore = store.distributors;
        Set saved = DistributorStore.getSavedDistributors(distributorStore);
        List installed = PushDistributors.getDistributors(activity);
        String distributor = null;

        // Saved distributors are checked against the installed package list before any new lookup.
        if (!saved.isEmpty()) {

            boolean anyInstalled = false;
            if (!(saved instanceof Collection) || !saved.isEmpty()) {
                Iterator savedIterator = saved.iterator();
                while (savedIterator.hasNext()) {
                    if (installed.contains(((DistributorEntry) savedIterator.next()).packageName)) {
                        anyInstalled = true;
                        break;
                    }
                }
            }
            if (anyInstalled) {
                // drop saved distributors that are no longer installed
                ArrayList uninstalled = new ArrayList();
                for (Object entry : saved) {

                    if (!installed.contains(((DistributorEntry) entry).packageName)) {
                        uninstalled.add(entry);
                    }
                }
                int size = uninstalled.size();
                int i = 0;
                while (i < size) {
                    String removed = ((DistributorEntry) uninstalled.get(i)).packageName;
                    i++;

                    // Each removal runs in its own transaction. Rows whose fallback_from is the
                    // removed distributor first inherit its own fallback_from, then its row is
                    // deleted. For example, if C falls back to B and B falls back to A, removing B
                    // leaves C falling back to A.
                    SQLiteDatabase writableDatabase = distributorStore.dbHelper.getWritableDatabase();
                    writableDatabase.beginTransaction();

                    try {
                        writableDatabase.execSQL("UPDATE distributors SET fallback_from = (   SELECT fallback_from   FROM distributors   WHERE distributor = ?) WHERE fallback_from = ?", new String[]{removed, removed});
                        writableDatabase.delete("distributors", "distributor = ?", new String[]{removed});
                        writableDatabase.setTransactionSuccessful();
                    } finally {
                        // endTransaction commits only if setTransactionSuccessful was reached;
                        // otherwise the update and the delete are rolled back together.
                        writableDatabase.endTransaction();
                    }
                }
                DistributorEntry current = distributorStore.getCurrentDistributor();
                // Only an acknowledged current distributor counts; an unacknowledged or missing
                // one leads to a fresh lookup below.
                if (current == null || !current.acknowledged) {
                    current = null;
                }

                if (current != null) {
                    distributor = current.packageName;
                }
            } else {
                // No saved distributor is still installed, so each stored registration token is
                // announced as unregistered to this app's own package, and the lookup below then
                // runs.
                Log.d("UnifiedPush", "There was a distributor, but it isn't installed anymore");
                SQLiteDatabase readableDatabase = store.registrations.dbHelper.getReadableDatabase();
                for (Registration registration : (Set<Registration>) DistributorStore.getRegistrations(null, readableDatabase)) {
                    String token = registration.token;
                    Intent intent = new Intent();
                    intent.setPackage(activity.getPackageName());
                    intent.setAction("org.unifiedpush.android.connector.UNREGISTERED");
                    intent.putExtra("token", token);
                    activity.sendBroadcast(intent);
                }
            }
        }

        // An acknowledged distributor that is still installed means the app is already linked, so
        // no lookup is done.
        if (distributor != null) {
            callback.onResult(Boolean.TRUE);
            return;
        }

        DistributorStatus toSelect = DistributorStatus.toSelect;
        DistributorStatus noneAvailable = DistributorStatus.noneAvailable;


        Intent linkIntent = new Intent("android.intent.action.VIEW");
        Uri linkUri = Uri.parse("unifiedpush://link");
        linkIntent.setData(linkUri);
        // With MATCH_DEFAULT_ONLY, only activities with the default category match.
        ResolveInfo linkHandler = activity.getPackageManager().resolveActivity(linkIntent, PackageManager.MATCH_DEFAULT_ONLY);
        String packageName = null;
        if (linkHandler != null) {
            ActivityInfo activityInfo = linkHandler.activityInfo;
            if (activityInfo != null) {

                packageName = activityInfo.packageName;
            }
        }
        DistributorResolution resolution;
        // With no handler for the link intent, the installed distributor list decides. A single
        // distributor is taken as is; otherwise the single one other than this app is taken;
        // otherwise none is chosen. For example, [this app, X] gives X, while [X, Y] gives none.
        if (packageName == null) {
            List distributors = PushDistributors.getDistributors(activity);
            ArrayList externalDistributors = new ArrayList();
            Iterator distributorIterator = distributors.iterator();
            while (distributorIterator.hasNext()) {

                String candidate = (String) distributorIterator.next();
                if (!Intrinsics.areEqual(candidate, activity.getPackageName())) {
                    externalDistributors.add(candidate);
                }
            }
            if (!distributors.isEmpty()) {

                if (distributors.size() == 1) {
                    Log.d("UnifiedPush", "Found a single distributor without LinkActivity: probably an embedded distrib.");
                    resolution = new DistributorFound((String) CollectionsKt.first(distributors));
                } else if (externalDistributors.size() == 1) {
                    Log.d("UnifiedPush", "Found a single external (legacy) distributor without LinkActivity");

                    resolution = new DistributorFound((String) CollectionsKt.first(externalDistributors));
                } else {
                    Log.d("UnifiedPush", "Found " + externalDistributors.size() + " external (legacy) distributors without LinkActivity, can't select one");
                    resolution = noneAvailable;
                }
            } else {
                Log.d("UnifiedPush", "No distributor available on the system");
                resolution = noneAvailable;
            }

        } else if (packageName.equals("android")) {
            resolution = toSelect;
        } else {
            resolution = new DistributorFound(packageName);
        }

        // The callback is put in LinkActivity's static field before that activity starts, and this
        // method returns without calling it.
        if (resolution.equals(toSelect)) {
            LinkActivity.callback = callback;
            Intent linkActivityIntent = new Intent();
            linkActivityIntent.setClassName(activity.getPackageName(), LinkActivity.class.getName());
            activity.startActivity(linkActivityIntent);
            return;
        } else if (resolution instanceof DistributorFound) {
            // A found package is saved as the distributor before success is reported.
            PushDistributors.saveDistributor(activity, ((DistributorFound) resolution).packageName);
            callback.onResult(Boolean.TRUE);
            return;

        }

        if (resolution.equals(noneAvailable)) {
            callback.onResult(Boolean.FALSE);
            return;
        }

        // Cannot be reached, since every branch above sets resolution to toSelect, noneAvailable
        // or a DistributorFound.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Throws any Throwable, checked ones included, unwrapped; the return type only lets callers
     * write throw sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
