// Stand-in for the UnifiedPush connector's stores: one SQLite database "unifiedpush.db" that holds the saved
// distributors (a fallback chain whose head is the current one) and this app's registrations.
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedHashSet;
import java.util.Set;

public final class PushStore {
    public static final Companion companion = new Companion();
    private static PushStore instance;

    public final DistributorStore distributors;
    public final DistributorStore registrations;

    private PushStore(Context context) {
        distributors = new DistributorStore(context.getApplicationContext());
        registrations = distributors;
    }

    public static final class Companion {
        public synchronized PushStore getInstance(Context context) {
            if (instance == null) {
                instance = new PushStore(context);
            }
            return instance;
        }
    }
}

final class DistributorStore {
    public final SQLiteOpenHelper dbHelper;

    DistributorStore(Context context) {
        dbHelper = new SQLiteOpenHelper(context, "unifiedpush.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE distributors (distributor TEXT PRIMARY KEY, fallback_from TEXT, ack INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE TABLE registrations (instance TEXT PRIMARY KEY, token TEXT NOT NULL, message TEXT, vapid TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static Set<DistributorEntry> getSavedDistributors(DistributorStore store) {
        return entries(store.dbHelper.getReadableDatabase().rawQuery("SELECT distributor, ack FROM distributors", null));
    }

    // The head of the chain: the row that no other row falls back from.
    public DistributorEntry getCurrentDistributor() {
        Set<DistributorEntry> heads = entries(dbHelper.getReadableDatabase().rawQuery(
                "SELECT distributor, ack FROM distributors WHERE distributor NOT IN "
                        + "(SELECT fallback_from FROM distributors WHERE fallback_from IS NOT NULL)", null));
        return heads.isEmpty() ? null : heads.iterator().next();
    }

    public void saveDistributor(String packageName) {
        DistributorEntry current = getCurrentDistributor();
        if (current != null && current.packageName.equals(packageName)) {
            return;
        }
        ContentValues row = new ContentValues();
        row.put("distributor", packageName);
        row.put("fallback_from", current == null ? null : current.packageName);
        row.put("ack", 0);
        dbHelper.getWritableDatabase().insertWithOnConflict("distributors", null, row, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void acknowledge(String packageName) {
        ContentValues row = new ContentValues();
        row.put("ack", 1);
        dbHelper.getWritableDatabase().update("distributors", row, "distributor = ?", new String[]{packageName});
    }

    public static Set<Registration> getRegistrations(Object ignored, SQLiteDatabase db) {
        Set<Registration> registrations = new LinkedHashSet<>();
        try (Cursor cursor = db.rawQuery("SELECT instance, token FROM registrations", null)) {
            while (cursor.moveToNext()) {
                registrations.add(new Registration(cursor.getString(0), cursor.getString(1)));
            }
        }
        return registrations;
    }

    // The registration of instance, made with a new token when there is none.
    public Registration registration(String instance, String token) {
        for (Registration registration : getRegistrations(null, dbHelper.getReadableDatabase())) {
            if (registration.instance.equals(instance)) {
                return registration;
            }
        }
        ContentValues row = new ContentValues();
        row.put("instance", instance);
        row.put("token", token);
        dbHelper.getWritableDatabase().insert("registrations", null, row);
        return new Registration(instance, token);
    }

    private static Set<DistributorEntry> entries(Cursor cursor) {
        Set<DistributorEntry> entries = new LinkedHashSet<>();
        try (cursor) {
            while (cursor.moveToNext()) {
                entries.add(new DistributorEntry(cursor.getString(0), cursor.getInt(1) == 1));
            }
        }
        return entries;
    }
}

final class DistributorEntry {
    public final String packageName;
    public final boolean acknowledged;

    DistributorEntry(String packageName, boolean acknowledged) {
        this.packageName = packageName;
        this.acknowledged = acknowledged;
    }
}

final class Registration {
    public final String instance;
    public final String token;

    Registration(String instance, String token) {
        this.instance = instance;
        this.token = token;
    }
}
