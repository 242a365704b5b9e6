package tornevio.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectSelectionTest {

    @Test
    public void buttonOneListsTheObjectsAndStoresTheTappedOne() throws Exception {
        MainActivity main = TestLaunch.mainActivity();
        main.findViewById(R.id.button_1_en).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ObjectSelection.class.getName(), intent.getComponent().getClassName());

        ListView list = open(intent);
        assertEquals(15, list.getCount());
        assertEquals("Half Dollar (Heads Side)", name(list, 0));
        assertEquals("Spirit Key", name(list, 14));
        assertEquals(0, list.getCheckedItemPosition());

        long id = list.getItemIdAtPosition(7);
        list.performItemClick(list.getAdapter().getView(7, null, list), 7, id);
        assertEquals(7, list.getCheckedItemPosition());
        SharedPreferences prefs = main.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        assertEquals(id, prefs.getLong("selected_object_id", -1));
        assertEquals(1, prefs.getInt("selected_object_type", 0));

        assertEquals(7, open(intent).getCheckedItemPosition());
    }

    private static ListView open(Intent intent) {
        return (ListView) Robolectric.buildActivity(ObjectSelection.class, intent).setup().get().findViewById(R.id.object_list);
    }

    private static String name(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.object_name)).getText().toString();
    }
}
