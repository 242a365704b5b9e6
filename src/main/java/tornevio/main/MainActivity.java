/*
 * Builds the app's home screen and seeds its local data on first run. onCreate sets a full-screen
 * window, asks for storage and camera permissions, and starts a background task that fills the
 * object database. It then calls LaunchApp on the UI thread, which sizes the views from the
 * screen's pixel size and wires the buttons. The title, the four menu buttons and their containers
 * come in a French and an English set, chosen by whether the default locale's language is "fr".
 * PopulateDB reloads the fifteen default objects and resets the settings whenever a stored flag is
 * unset or the stored data version is not 21.
 */
package tornevio.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import tornevio.email.SharedPrefs;
import tornevio.tools.DBHandler;

public class MainActivity extends Activity {

    /**
     * Containers for each language's part of the layout; LaunchApp hides the set that does not
     * match the locale.
     */
    private LinearLayout	LP1_fr;
    private LinearLayout	LP2;
    private LinearLayout	LP3_fr;
    private LinearLayout	LP4;

    private LinearLayout	LP1_en;
    private LinearLayout	LP3_en;

    /**
     * Reused for two layouts in turn (LTfr, then LTen), so after LaunchApp it points at the
     * English one.
     */
    private LinearLayout TopMargin;
    private LinearLayout BottomMargin;

    private Button 		ButtonLink1;
    private Button 		ButtonLink2;
    private Button 		ButtonLink3;
    private Button 		ButtonLink4;

    /**
     * Only the set matching the locale is looked up in LaunchApp; the other set stays null for the
     * whole life of the activity.
     */
    private Button 		Button1_FR;
     private Button 		Button2_FR;
    private Button 		Button3_FR;
    private Button 		Button4_FR;

    private Button 		Button1_EN;
    private Button 		Button2_EN;
    private Button 		Button3_EN;
    private Button 		Button4_EN;

    private ImageView Title_FR;
    private ImageView Title_EN;

    private String ShareDialog;
    private AlertDialog dialog;

    private ProgressDialog mProgressDialog;

    SharedPrefs prefs;
    DBHandler db;
    ProgressDialog pd;

    /**
     * Set to the newest instance in each onCreate and kept until the next one replaces it.
     */
    public static  Activity FinishMe;

    /**
     * Aliases for whichever language set of menu buttons LaunchApp picked, so the click wiring is
     * written once.
     */
    Button Button1;
    Button Button2;
    Button Button3;
    Button Button4;

    /**
     * Display names passed to insertDefaultObject in PopulateDB; object1 through object15 map in
     * order to positions 0 through 14.
     */
    String object1 = "Half Dollar (Heads Side)";
    String object2 = "Half Dollar (Tails Side)";
    String object3 = "One Euro (Heads Side)";
    String object4 = "Two Euro (Heads Side)";
    String object5 = "50 Cent Euro (Heads Side)";
    String object6 = "Playing Card Back";
    String object7 = "Nine of Clubs";
    String object8 = "King of Spades";
    String object9 = "Jack of Hearts";
    String object10 = "Five of Diamonds";
    String object11 = "Queen of Clubs";
    String object12 = "Ace of Spades";
    String object13 = "Sponge Ball";
    String object14 = "Casino Dice";
    String object15 = "Spirit Key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the platform throws
        // when the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        FinishMe = this;

        setContentView(R.layout.activity_main);

        // The order matters: onRequestPermissionsResult reads only the first result, which is the
        // storage permission.
        String[] PERMISSIONS = { android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};

        if(!hasPermissions(this, PERMISSIONS)){
            // Request code 1 is the case handled in onRequestPermissionsResult; the answer arrives
            // later, so startup goes on without waiting.
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1 );
        }

        // Both helpers must exist before the task starts, because PopulateDB reads prefs and uses
        // db on the background thread.
        prefs = new SharedPrefs(this);
        db = new DBHandler(this);

        // Runs in parallel with LaunchApp below; the screen does not wait for the database to be
        // filled.
        new PopulateDBTask().execute();

        // Needs setContentView to have run first, since every view it sizes is found by id in that
        // layout.
        LaunchApp();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * Returns false as soon as one permission is not granted. Below Android M, or when the context
     * or array is null, it returns true without checking, since permissions before M are granted
     * at install. Example: storage granted and camera denied on API 23 gives false at the second
     * entry.
     */
    public static boolean hasPermissions(Context context, String...permissions){
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.M && context != null && permissions !=null){
            for (String permission: permissions){
                if(ActivityCompat.checkSelfPermission(context, permission)!= PackageManager.PERMISSION_GRANTED){
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request code 1, sent from onCreate, is handled; any other code is ignored.
        switch (requestCode) {
            case 1: {
                // An empty result array, as when the request is cancelled, falls to the else
                // branch and shows the message. A denied camera permission alone does not, because
                // only index 0 is checked.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    // Centers the localized message inside the toast through an alignment span,
                    // then gives the toast's view a custom background.
                    String text=getString(R.string.need_permission);
                    Spannable centeredText = new SpannableString(text);
                    centeredText.setSpan(
                            new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                            0,
                            text.length()-1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    Toast ToastMessage = Toast.makeText(getApplicationContext(), centeredText, Toast.LENGTH_SHORT);
                    View view = ToastMessage.getView();
                    view.setBackgroundResource(R.drawable.toast_style);
                    ToastMessage.show();

                }
            }
        }
    }

    /**
     * Checks only the storage read permission through ContextCompat, which also works below
     * Android M.
     */
    private boolean checkIfAlreadyhavePermission_RES() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same check as above, for the camera permission.
     */
    private boolean checkIfAlreadyhavePermission_CAM() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sizes every view from the screen's width and height in pixels, then attaches click handlers.
     * All the language choices test the same "fr" condition, so the buttons picked in the first
     * branch are the ones assigned to Button1 to Button4 later. If those tests drift apart, an
     * alias would be null.
     */
    public  void LaunchApp() {
        // create class object
        DisplayMetrics metrics = new DisplayMetrics();
        // The metrics give the current display's size in pixels, so in landscape the width is the
        // longer side.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // define the screen width
        int screen_width = metrics.widthPixels;
        int screen_height = metrics.heightPixels;

        // Locale.getLanguage returns the bare language code, so a French locale for any region
        // matches "fr" here.
        if (java.util.Locale.getDefault().getLanguage().equals("fr")) {
            Title_FR = findViewById(R.id.title_fr);
            // The title keeps a 1350 by 500 ratio: on a 1080 pixel wide screen its height is
            // 1080*500/1350 = 400. Multiplying before dividing keeps integer division from losing
            // precision.
            LinearLayout.LayoutParams LP1 = new LinearLayout.LayoutParams(screen_width, (screen_width * 500 / 1350));
            Title_FR.setLayoutParams(LP1);
            Button1_FR = findViewById(R.id.button_1_fr);
            // Buttons use a 1350 by 180 ratio: 1080*180/1350 = 144 pixels high.
            LinearLayout.LayoutParams LP2 = new LinearLayout.LayoutParams(screen_width, (screen_width * 180 / 1350));
            Button1_FR.setLayoutParams(LP2);
            Button2_FR = findViewById(R.id.button_2_fr);
            LinearLayout.LayoutParams LP3 = new LinearLayout.LayoutParams(screen_width, (screen_width * 180 / 1350));
            Button2_FR.setLayoutParams(LP3);
            Button3_FR = findViewById(R.id.button_3_fr);
            LinearLayout.LayoutParams LP4 = new LinearLayout.LayoutParams(screen_width, (screen_width * 180 / 1350));
            Button3_FR.setLayoutParams(LP4);
            Button4_FR = findViewById(R.id.button_4_fr);
            LinearLayout.LayoutParams LP5 = new LinearLayout.LayoutParams(screen_width, (screen_width * 180 / 1350));
            Button4_FR.setLayoutParams(LP5);
        } else {
            Title_EN = findViewById(R.id.title_en);
            LinearLayout.LayoutParams LP1 = new LinearLayout.LayoutParams(screen_width, (screen_width * 500 / 1350));
            Title_EN.setLayoutParams(LP1);
            Button1_EN = findViewById(R.id.button_1_en);
            LinearLayout.LayoutParams LP2 = new LinearLayout.LayoutParams(screen_width, (screen_width * 180 / 1350));
            Button1_EN.setLayoutParams(LP2);
            Button2_EN = findViewById(R.id.button_2_en);
            LinearLayout.LayoutParams LP3 = new LinearLayout.LayoutParams(screen_width, (screen_width * 180 / 1350));
            Button2_EN.setLayoutParams(LP3);
            Button3_EN = findViewById(R.id.button_3_en);
            LinearLayout.LayoutParams LP4 = new LinearLayout.LayoutParams(screen_width, (screen_width * 180 / 1350));
            Button3_EN.setLayoutParams(LP4);
            Button4_EN = findViewById(R.id.button_4_en);
            LinearLayout.LayoutParams LP5 = new LinearLayout.LayoutParams(screen_width, (screen_width * 180 / 1350));
            Button4_EN.setLayoutParams(LP5);
        }

        // The screen size class sets the width of the four square link icons: a fifth of the width
        // on xlarge and large screens, a quarter otherwise. On a 1080 pixel screen that gives 216
        // or 270 pixel squares.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            ButtonLink1 = findViewById(R.id.icon1);
            LinearLayout.LayoutParams LP6 = new LinearLayout.LayoutParams(screen_width / 5, screen_width / 5);
            ButtonLink1.setLayoutParams(LP6);
            ButtonLink2 = findViewById(R.id.icon2);
            LinearLayout.LayoutParams LP7 = new LinearLayout.LayoutParams(screen_width / 5, screen_width / 5);
            ButtonLink2.setLayoutParams(LP7);
            ButtonLink3 = findViewById(R.id.icon3);
            LinearLayout.LayoutParams LP8 = new LinearLayout.LayoutParams(screen_width / 5, screen_width / 5);
            ButtonLink3.setLayoutParams(LP8);
            ButtonLink4 = findViewById(R.id.icon4);
            LinearLayout.LayoutParams LP9 = new LinearLayout.LayoutParams(screen_width / 5, screen_width / 5);
            ButtonLink4.setLayoutParams(LP9);
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            ButtonLink1 = findViewById(R.id.icon1);
            LinearLayout.LayoutParams LP6 = new LinearLayout.LayoutParams(screen_width / 5, screen_width / 5);
            ButtonLink1.setLayoutParams(LP6);
            ButtonLink2 = findViewById(R.id.icon2);
            LinearLayout.LayoutParams LP7 = new LinearLayout.LayoutParams(screen_width / 5, screen_width / 5);
            ButtonLink2.setLayoutParams(LP7);
            ButtonLink3 = findViewById(R.id.icon3);
            LinearLayout.LayoutParams LP8 = new LinearLayout.LayoutParams(screen_width / 5, screen_width / 5);
            ButtonLink3.setLayoutParams(LP8);
            ButtonLink4 = findViewById(R.id.icon4);
            LinearLayout.LayoutParams LP9 = new LinearLayout.LayoutParams(screen_width / 5, screen_width / 5);
            ButtonLink4.setLayoutParams(LP9);
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            ButtonLink1 = findViewById(R.id.icon1);
            LinearLayout.LayoutParams LP6 = new LinearLayout.LayoutParams(screen_width / 4, screen_width / 4);
            ButtonLink1.setLayoutParams(LP6);
            ButtonLink2 = findViewById(R.id.icon2);
            LinearLayout.LayoutParams LP7 = new LinearLayout.LayoutParams(screen_width / 4, screen_width / 4);
            ButtonLink2.setLayoutParams(LP7);
            ButtonLink3 = findViewById(R.id.icon3);
            LinearLayout.LayoutParams LP8 = new LinearLayout.LayoutParams(screen_width / 4, screen_width / 4);
            ButtonLink3.setLayoutParams(LP8);
            ButtonLink4 = findViewById(R.id.icon4);
            LinearLayout.LayoutParams LP9 = new LinearLayout.LayoutParams(screen_width / 4, screen_width / 4);
            ButtonLink4.setLayoutParams(LP9);
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            ButtonLink1 = findViewById(R.id.icon1);
            LinearLayout.LayoutParams LP6 = new LinearLayout.LayoutParams(screen_width / 4, screen_width / 4);
            ButtonLink1.setLayoutParams(LP6);
            ButtonLink2 = findViewById(R.id.icon2);
            LinearLayout.LayoutParams LP7 = new LinearLayout.LayoutParams(screen_width / 4, screen_width / 4);
            ButtonLink2.setLayoutParams(LP7);
            ButtonLink3 = findViewById(R.id.icon3);
            LinearLayout.LayoutParams LP8 = new LinearLayout.LayoutParams(screen_width / 4, screen_width / 4);
            ButtonLink3.setLayoutParams(LP8);
            ButtonLink4 = findViewById(R.id.icon4);
            LinearLayout.LayoutParams LP9 = new LinearLayout.LayoutParams(screen_width / 4, screen_width / 4);
            ButtonLink4.setLayoutParams(LP9);
        }  else {
            ButtonLink1 = findViewById(R.id.icon1);
            LinearLayout.LayoutParams LP6 = new LinearLayout.LayoutParams(screen_width / 4, screen_width / 4);
            ButtonLink1.setLayoutParams(LP6);
            ButtonLink2 = findViewById(R.id.icon2);
            LinearLayout.LayoutParams LP7 = new LinearLayout.LayoutParams(screen_width / 4, screen_width / 4);
            ButtonLink2.setLayoutParams(LP7);
            ButtonLink3 = findViewById(R.id.icon3);
            LinearLayout.LayoutParams LP8 = new LinearLayout.LayoutParams(screen_width / 4, screen_width / 4);
            ButtonLink3.setLayoutParams(LP8);
            ButtonLink4 = findViewById(R.id.icon4);
            LinearLayout.LayoutParams LP9 = new LinearLayout.LayoutParams(screen_width / 4, screen_width / 4);
            ButtonLink4.setLayoutParams(LP9);
        }

        // Both language top areas get 93% of the screen height; at 1920 pixels that is 1920*93/100
        // = 1785, with the fraction dropped by integer division.
        TopMargin = findViewById(R.id.LTfr);
        LinearLayout.LayoutParams LP10 = new LinearLayout.LayoutParams(screen_width,(screen_height*93/100));
        TopMargin.setLayoutParams(LP10);
        TopMargin = findViewById(R.id.LTen);
        LinearLayout.LayoutParams LP11 = new LinearLayout.LayoutParams(screen_width,(screen_height*93/100));
        TopMargin.setLayoutParams(LP11);
        BottomMargin = findViewById(R.id.LinearLayoutbottom);
        // The bottom area takes 20% of the height, 384 pixels on a 1920 pixel screen, so with the
        // top area the total goes past the screen height.
        LinearLayout.LayoutParams LP12 = new LinearLayout.LayoutParams(screen_width,(screen_height*20/100));
        BottomMargin.setLayoutParams(LP12);

        LP1_fr = findViewById(R.id.LP1_fr);
        LP1_en = findViewById(R.id.LP1_en);
        LP2 = findViewById(R.id.LP2);
        LP3_fr = findViewById(R.id.LP3_fr);
        LP3_en = findViewById(R.id.LP3_en);
        LP4 = findViewById(R.id.LP4);

        // INVISIBLE hides the other language's containers but keeps their space in the layout,
        // unlike GONE.
        if (java.util.Locale.getDefault().getLanguage().equals("fr")) {
            LP1_en.setVisibility(View.INVISIBLE);
            LP3_en.setVisibility(View.INVISIBLE);
        }
        else
        {
            LP1_fr.setVisibility(View.INVISIBLE);
            LP3_fr.setVisibility(View.INVISIBLE);
        }

        LP1_fr = findViewById(R.id.LP1_fr);
        LP1_en = findViewById(R.id.LP1_en);
        LP2 = findViewById(R.id.LP2);
        LP3_fr = findViewById(R.id.LP3_fr);
        LP3_en = findViewById(R.id.LP3_en);
        LP4 = findViewById(R.id.LP4);

        if (java.util.Locale.getDefault().getLanguage().equals("fr")) {
            Button1 = Button1_FR;
        }
        else
        {
            Button1 = Button1_EN;
        }

        // Opens the object selection screen; every handler gives haptic feedback through the
        // French title view, whatever the locale.
        Button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                findViewById(R.id.title_fr).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                Intent intent = new Intent(MainActivity.this,ObjectSelection.class);
                startActivity(intent);
            }
        });

        if (java.util.Locale.getDefault().getLanguage().equals("fr")) {
            Button2 = Button2_FR;
        }
        else
        {
            Button2 = Button2_EN;
        }

        Button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                findViewById(R.id.title_fr).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                // Picks the help page by the locale's language code. Each listed language has its
                // own page and any code not listed gets the English one. Example: a German device
                // yields "de" and the German page.
                if (java.util.Locale.getDefault().getLanguage().equals("fr")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_fr.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("fr_CA")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_fr.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("fr_BE")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_fr.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("fr_FR")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_fr.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("fr_CH")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_fr.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("en")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_en.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("en_GB")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_en.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("en_US")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_en.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("en_AU")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_en.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("en_NZ")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_en.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("en_CA")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_en.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("en_IN")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_en.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("en_IE")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_en.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("en_ZA")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_en.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("zh")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_cn.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("zh_CN")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_cn.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("zh_TW")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_cn.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("de")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_de.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("de_DE")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_de.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("de_AT")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_de.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("de_CH")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_de.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("de_LI")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_de.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("es")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_es.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("es_ES")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_es.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("es_US")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_es.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("it")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_it.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("it_IT")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_it.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("it_CH")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_it.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("ja")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_jp.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("ja_JP")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_jp.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("pt")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_pt.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("pt_BR")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_pt.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("pt_PT")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_pt.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("ru")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_ru.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("ru_RU")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_ru.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("ar")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_ar.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("ar_EG")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_ar.htm")));
                } else if (java.util.Locale.getDefault().getLanguage().equals("ar_IL")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_ar.htm")));
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.tricks.example/magic_extraction_android_en.htm")));
                }
            }
        });
        // Each menu button is enabled explicitly after it is wired.
        Button2.setEnabled(true);

        if (java.util.Locale.getDefault().getLanguage().equals("fr")) {
            Button3 = Button3_FR;
        }
        else
        {
            Button3 = Button3_EN;
        }

        Button3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                findViewById(R.id.title_fr).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                // Opens the web page in whatever app handles the link, normally a browser.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://my.tricks.example/company.htm")));
            }
        });
        Button3.setEnabled(true);


        if (java.util.Locale.getDefault().getLanguage().equals("fr")) {
            Button4 = Button4_FR;
        }
        else
        {
            Button4 = Button4_EN;
        }

        Button4.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                findViewById(R.id.title_fr).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                // The market scheme asks the store app to search by publisher name.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pub:Sample Developer")));
            }
        });
        Button4.setEnabled(true);

        ButtonLink1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                findViewById(R.id.title_fr).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.tricks.example")));
            }
        });

        ButtonLink2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                findViewById(R.id.title_fr).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                try {
                    // Tries the social app's own link scheme first; if no installed app handles
                    // it, startActivity throws and the catch opens the mobile web page instead.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"));
                    startActivity(intent);
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://touch.facebook.com/sample.page")));
                }
            }
        });

        ButtonLink3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                findViewById(R.id.title_fr).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/user/SampleChannel"));
                    // Limiting the intent to the YouTube app's package makes startActivity throw
                    // when that app is missing, and the catch then opens the same link in any app
                    // that can handle it.
                    intent.setPackage("com.google.android.youtube");
                    startActivity(intent);
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.youtube.com/user/SampleChannel")));
                }
            }
        });

        ButtonLink4.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                findViewById(R.id.title_fr).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.games.example")));
            }
        });
    }

    /**
     * Moves PopulateDB off the UI thread; execute() passes no arguments and the String parameters
     * are never read.
     */
    private class PopulateDBTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {

            PopulateDB();
            return null;
        }
    }

    /**
     * Runs on the background thread started in onCreate. It rebuilds the object table and resets
     * the tuning settings when the stored insert flag is false or the stored version differs from
     * 21. Example: an install that stored version 20 rebuilds on its next launch and stores 21, so
     * later launches skip the block.
     */
    public void PopulateDB() {
        Log.d("PopulateDB start", "PopulateDB start");
        if(!prefs.isInsert() || prefs.getDBVersion()!=21){
            db.open();
            // Clears every row first, so a version change never leaves old and new default objects
            // side by side.
            db.deleteAllData();

            SharedPreferences.Editor editor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
            // Resets the shared settings to their defaults: start delay stored as the string "2",
            // speed 60 and friction 50. commit writes at once, which is acceptable on this
            // background thread.
            editor.putString("start_delay", "2");
            editor.putInt("speed",60);
            editor.putInt("friction",50);
            editor.commit();

            // Closes the handle used for the delete and opens a fresh DBHandler before the
            // inserts.
            db.close();
            db = new DBHandler(this);
            db.open();

            // This local shadows the prefs field within the block, so the edits below go straight
            // to the raw "PREFS" file. The field is used again after the block.
            SharedPreferences prefs = getSharedPreferences("PREFS",MODE_PRIVATE);

            // Only the first insert's returned row id is kept; it becomes both the default icon
            // and the selected object. Arguments are the small image, list position (0 to 14),
            // display name, full image and a type flag of 1.
            long default_id = db.insertDefaultObject(R.drawable.object001s,0,object1,R.drawable.object001,1);
            db.insertDefaultObject(R.drawable.object002s,1,object2,R.drawable.object002,1);
            db.insertDefaultObject(R.drawable.object003s,2,object3,R.drawable.object003,1);
            db.insertDefaultObject(R.drawable.object004s,3,object4,R.drawable.object004,1);
            db.insertDefaultObject(R.drawable.object005s,4,object5,R.drawable.object005,1);
            db.insertDefaultObject(R.drawable.object006s,5,object6,R.drawable.object006,1);
            db.insertDefaultObject(R.drawable.object007s,6,object7,R.drawable.object007,1);
            db.insertDefaultObject(R.drawable.object008s,7,object8,R.drawable.object008,1);
            db.insertDefaultObject(R.drawable.object009s,8,object9,R.drawable.object009,1);
            db.insertDefaultObject(R.drawable.object010s,9,object10,R.drawable.object010,1);
            db.insertDefaultObject(R.drawable.object011s,10,object11,R.drawable.object011,1);
            db.insertDefaultObject(R.drawable.object012s,11,object12,R.drawable.object012,1);
            db.insertDefaultObject(R.drawable.object013s,12,object13,R.drawable.object013,1);
            db.insertDefaultObject(R.drawable.object014s,13,object14,R.drawable.object014,1);
            db.insertDefaultObject(R.drawable.object015s,14,object15,R.drawable.object015,1);

            SharedPreferences.Editor edit = prefs.edit();
            // Records the first object as the current selection at position 0, with type 1 to
            // match the flag given to each insert.
            edit.putBoolean("is_default_objects_insert",true);
            edit.putLong("default_icon_id",default_id);
            edit.putLong("selected_object_id",default_id);
            edit.putInt("selected_object_type", 1);
            edit.putInt("default_icon_position",0);
            edit.commit();

        }

        // Runs on both paths, after the rebuild or when it was skipped.
        db.close();
        // The flag and the version are set only after the inserts, so a crash during the rebuild
        // leaves the old values and the next launch tries again.
        prefs.setIsInsert(true);
        prefs.setDBVersion(21);
    }


}
