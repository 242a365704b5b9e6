package tornevio.email;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The seeding state, kept in the "PREFS" preferences that MainActivity.PopulateDB also writes.
 */
public class SharedPrefs {

    private final SharedPreferences prefs;

    public SharedPrefs(Context context) {
        prefs = context.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
    }

    // The same flag that PopulateDB sets once the default objects are inserted.
    public boolean isInsert() {
        return prefs.getBoolean("is_default_objects_insert", false);
    }

    public void setIsInsert(boolean isInsert) {
        prefs.edit().putBoolean("is_default_objects_insert", isInsert).commit();
    }

    // 0 when no version was ever stored.
    public int getDBVersion() {
        return prefs.getInt("db_version", 0);
    }

    public void setDBVersion(int version) {
        prefs.edit().putInt("db_version", version).commit();
    }
}
