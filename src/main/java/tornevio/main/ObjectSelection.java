package tornevio.main;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import tornevio.tools.DBHandler;

/**
 * Lists the objects in the database, each with its icon and name, and marks the selected one.
 * Tapping an object stores it as the selection in the "PREFS" preferences.
 */
public class ObjectSelection extends Activity {

    DBHandler db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.object_selection);

        final SharedPreferences prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        db = new DBHandler(this);
        db.open();
        final Cursor cursor = db.getAllObjects();

        ListView list = findViewById(R.id.object_list);
        // The icon column holds a drawable id, which the adapter hands to the ImageView.
        list.setAdapter(new SimpleCursorAdapter(this, R.layout.object_row, cursor,
                new String[] { "icon", "name" }, new int[] { R.id.object_icon, R.id.object_name }, 0));

        long selected = prefs.getLong("selected_object_id", -1);
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemIdAtPosition(i) == selected) {
                list.setItemChecked(i, true);
            }
        }

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cursor.moveToPosition(position);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putLong("selected_object_id", id);
                edit.putInt("selected_object_type", cursor.getInt(cursor.getColumnIndexOrThrow("type")));
                edit.commit();
            }
        });
    }

    @Override
    protected void onDestroy() {
        db.close();
        super.onDestroy();
    }
}
