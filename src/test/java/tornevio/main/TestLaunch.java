package tornevio.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts MainActivity as the launcher does and waits for its seeding task. */
final class TestLaunch {

    private TestLaunch() {
    }

    static MainActivity mainActivity() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("tornevio.main");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // AsyncTask runs its tasks one after another, so this one ends after PopulateDBTask.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }
        }.execute().get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
