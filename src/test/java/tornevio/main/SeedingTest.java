package tornevio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tornevio.email.SharedPrefs;
import tornevio.tools.DBHandler;

@RunWith(RobolectricTestRunner.class)
public class SeedingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartSeedsSettingsAndTheFifteenObjects() throws Exception {
        TestLaunch.mainActivity();

        DBHandler db = new DBHandler(context).open();
        Cursor cursor = db.getAllObjects();
        assertEquals(15, cursor.getCount());
        cursor.moveToFirst();
        long firstId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        assertEquals("Half Dollar (Heads Side)", cursor.getString(cursor.getColumnIndexOrThrow("name")));
        assertEquals(R.drawable.object001s, cursor.getInt(cursor.getColumnIndexOrThrow("icon")));
        assertEquals(R.drawable.object001, cursor.getInt(cursor.getColumnIndexOrThrow("image")));
        cursor.moveToLast();
        assertEquals(14, cursor.getInt(cursor.getColumnIndexOrThrow("position")));
        assertEquals("Spirit Key", cursor.getString(cursor.getColumnIndexOrThrow("name")));
        assertEquals(R.drawable.object015s, cursor.getInt(cursor.getColumnIndexOrThrow("icon")));
        cursor.close();
        db.close();

        SharedPreferences prefs = context.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        assertEquals("2", prefs.getString("start_delay", null));
        assertEquals(60, prefs.getInt("speed", 0));
        assertEquals(50, prefs.getInt("friction", 0));
        assertEquals(firstId, prefs.getLong("default_icon_id", -1));
        assertEquals(firstId, prefs.getLong("selected_object_id", -1));
        assertEquals(1, prefs.getInt("selected_object_type", 0));
        assertEquals(0, prefs.getInt("default_icon_position", -1));
        assertTrue(new SharedPrefs(context).isInsert());
        assertEquals(21, new SharedPrefs(context).getDBVersion());
    }

    @Test
    public void aLaterStartKeepsTheTable() throws Exception {
        TestLaunch.mainActivity();
        addObject();
        TestLaunch.mainActivity();
        assertEquals(16, objectCount());
    }

    @Test
    public void anotherStoredVersionReseeds() throws Exception {
        TestLaunch.mainActivity();
        addObject();
        new SharedPrefs(context).setDBVersion(20);
        TestLaunch.mainActivity();
        assertEquals(15, objectCount());
        assertEquals(21, new SharedPrefs(context).getDBVersion());
    }

    private void addObject() {
        DBHandler db = new DBHandler(context).open();
        db.insertDefaultObject(R.drawable.object002s, 15, "Extra", R.drawable.object002, 2);
        db.close();
    }

    private int objectCount() {
        DBHandler db = new DBHandler(context).open();
        Cursor cursor = db.getAllObjects();
        int count = cursor.getCount();
        cursor.close();
        db.close();
        return count;
    }
}
