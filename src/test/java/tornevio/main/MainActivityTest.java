package tornevio.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String[] PERMISSIONS = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA };

    @Test
    public void englishMenuIsSizedFromTheScreen() throws Exception {
        MainActivity activity = TestLaunch.mainActivity();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertSize(activity, R.id.title_en, width, width * 500 / 1350);
        assertSize(activity, R.id.button_1_en, width, width * 180 / 1350);
        assertSize(activity, R.id.button_4_en, width, width * 180 / 1350);
        assertSize(activity, R.id.icon1, width / 4, width / 4);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.LP1_fr).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.LP3_fr).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.LP3_en).getVisibility());
    }

    @Test
    @Config(qualifiers = "fr-rFR-xlarge")
    public void frenchMenuOnAnExtraLargeScreen() throws Exception {
        MainActivity activity = TestLaunch.mainActivity();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertSize(activity, R.id.title_fr, width, width * 500 / 1350);
        assertSize(activity, R.id.button_2_fr, width, width * 180 / 1350);
        assertSize(activity, R.id.icon4, width / 5, width / 5);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.LP1_en).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.LP3_en).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.LP1_fr).getVisibility());
    }

    @Test
    public void permissionsAreAskedOnlyWhenNotGranted() throws Exception {
        ShadowActivity.PermissionsRequest request = shadowOf(TestLaunch.mainActivity()).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        assertNull(shadowOf(TestLaunch.mainActivity()).getLastRequestedPermission());
    }

    @Test
    @Config(shadows = ShadowToastWithView.class)
    public void aStorageDenialShowsTheToastAndAGrantNothing() throws Exception {
        MainActivity activity = TestLaunch.mainActivity();
        activity.onRequestPermissionsResult(1, PERMISSIONS,
                new int[] { PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED });
        assertEquals(0, ShadowToast.shownToastCount());

        activity.onRequestPermissionsResult(1, PERMISSIONS,
                new int[] { PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED });
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(activity.getString(R.string.need_permission), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.toast_style, shadowOf(toast.getView().getBackground()).getCreatedFromResId());
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void helpOpensTheFrenchPage() throws Exception {
        assertEquals("https://my.tricks.example/magic_extraction_android_fr.htm", start(TestLaunch.mainActivity(), R.id.button_2_fr).getDataString());
    }

    @Test
    @Config(qualifiers = "ko")
    public void helpOpensTheEnglishPageForAnUnlistedLanguage() throws Exception {
        assertEquals("https://my.tricks.example/magic_extraction_android_en.htm", start(TestLaunch.mainActivity(), R.id.button_2_en).getDataString());
    }

    @Test
    public void buttonsAndIconsOpenTheirAddresses() throws Exception {
        MainActivity activity = TestLaunch.mainActivity();
        assertEquals("https://my.tricks.example/company.htm", start(activity, R.id.button_3_en).getDataString());
        assertEquals("market://search?q=pub:Sample Developer", start(activity, R.id.button_4_en).getDataString());
        assertEquals("https://www.tricks.example", start(activity, R.id.icon1).getDataString());
        assertEquals("https://www.games.example", start(activity, R.id.icon4).getDataString());
    }

    @Test
    public void facebookOpensTheAppOrElseTheWebPage() throws Exception {
        MainActivity activity = TestLaunch.mainActivity();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        install(new Intent(Intent.ACTION_VIEW, Uri.parse("https://touch.facebook.com/sample.page")), "browser");
        assertEquals("https://touch.facebook.com/sample.page", start(activity, R.id.icon2).getDataString());

        install(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000")), "facebook");
        assertEquals("fb://page/000000000000000", start(activity, R.id.icon2).getDataString());
    }

    @Test
    public void youTubeOpensTheAppOrElseAnyBrowser() throws Exception {
        MainActivity activity = TestLaunch.mainActivity();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent channel = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/user/SampleChannel"));
        install(channel, "browser");
        Intent started = start(activity, R.id.icon3);
        assertEquals(channel.getDataString(), started.getDataString());
        assertNull(started.getPackage());

        install(new Intent(channel).setPackage("com.google.android.youtube"), "com.google.android.youtube");
        started = start(activity, R.id.icon3);
        assertEquals(channel.getDataString(), started.getDataString());
        assertEquals("com.google.android.youtube", started.getPackage());
    }

    private static void assertSize(MainActivity activity, int id, int width, int height) {
        assertEquals(width, activity.findViewById(id).getLayoutParams().width);
        assertEquals(height, activity.findViewById(id).getLayoutParams().height);
    }

    private static Intent start(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void install(Intent intent, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".View";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }
}
