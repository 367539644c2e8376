/*
 * Robolectric tests of the launch, home, exit and saved-creations screens, each run against a
 * backend that setUp starts and tearDown stops. Time moves only when the paused main looper is
 * idled, so delays are checked by idling for set spans, and network results are waited on with
 * Host.await. The ad test fills are static switches and are reset after every test. Screens the
 * app would start are not run on their own: the tests build them from the recorded intents and
 * pass their results back with receiveResult.
 */
package creative.tech.funnycamera.Splash_Exit.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.InterstitialAd;
import creative.tech.funnycamera.R;
import creative.tech.funnycamera.Splash_Exit.Host;
import creative.tech.funnycamera.Splash_Exit.parser.Globals;
import creative.tech.funnycamera.Splash_Exit.pubads.PublisherInterstitial;
import creative.tech.funnycamera.splashedit.act.EditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Names the home grid must show, in this order.
     */
    private static final List<String> SPLASH = Arrays.asList("Photo Puzzle", "Color Notes", "Sketch Pad");
    /**
     * Names the exit grid must show, in order; index 1 is also checked against the parsed exit
     * list.
     */
    private static final List<String> EXIT = Arrays.asList("Sketch Pad", "Sticker Maker");
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Host.start also empties the static app and ad lists, so data left by an earlier test
        // cannot end an await too early.
        backend = Host.start();
    }

    @After
    public void tearDown() {
        backend.stop();
        InterstitialAd.setTestFill(false);
        // The cast passes null as the varargs array itself, not as a one-element array holding
        // null, which clears the native fill.
        NativeAd.setTestFill((String[]) null);
    }

    private static void offline(Context context) {
        // With no active network info, screens built after this call see the device as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void launchOpensHomeThreeSecondsAfterNoFill() {
        SplashScreen launch = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // 2.9 s in, nothing has been started yet; after 200 ms more (3.1 s in all), home has been
        // started and the launch screen is finishing, so the no-fill delay lies between those two
        // points.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(launch).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(SplashActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void launchWithFillOpensHomeUnderTheAdAndFinishesOnClose() {
        InterstitialAd.setTestFill(true);
        SplashScreen launch = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // idle() runs pending tasks without moving the clock, so with a fill the home screen
        // starts at once, while the launch screen stays open until the ad is closed.
        shadowOf(getMainLooper()).idle();
        assertEquals(SplashActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertFalse(launch.isFinishing());
        InterstitialAd.closeShowing();
        assertTrue(launch.isFinishing());
    }

    @Test
    public void launchLeftByBackOpensNothingLater() {
        ActivityController<SplashScreen> launch = Robolectric.buildActivity(SplashScreen.class).setup();
        launch.get().onBackPressed();
        launch.pause().stop().destroy();
        // 16 s is far past the 3 s delay, so any pending start would have run by now.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertNull(shadowOf(launch.get()).getNextStartedActivity());
    }

    @Test
    public void nativeAdFillsAdUnitBesideTheGridAndButtons() throws Exception {
        // The first string is later checked as the ad title and the fourth as its call to action.
        NativeAd.setTestFill("Title", "Social", "Body", "Open");
        SplashActivity home = Host.home();
        Host.await(() -> Host.names((RecyclerView) home.findViewById(R.id.rv_splash_apps)).equals(SPLASH));
        View start = home.findViewById(R.id.ll_Start);
        int[] at = new int[2];
        start.getLocationInWindow(at);
        // The bottom edge of the start button, in window coordinates, must lie within the decor
        // view, so the ad cannot push it off screen.
        assertTrue(at[1] + start.getHeight() <= home.getWindow().getDecorView().getHeight());
        ViewGroup container = (ViewGroup) home.findViewById(R.id.native_ad_container);
        assertEquals("Title", ((TextView) container.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Open", ((TextView) container.findViewById(R.id.native_ad_call_to_action)).getText().toString());
    }

    @Test
    public void homeShowsFetchedAppsOpensOneAndSendsTokenOnce() throws Exception {
        SplashActivity home = Host.home();
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.rv_splash_apps);
        Host.await(() -> Host.names(grid).equals(SPLASH));
        // The fetched splash JSON is also kept in preferences under this key.
        assertTrue(Globals.getPrefString(home, "splash_json").contains("Sketch Pad"));
        assertEquals(EXIT.get(1), Globals.exitAppList.get(1).getAppName());
        assertEquals(2, PublisherInterstitial.pubAdsList.size());
        // Child 1 is the second name in SPLASH; clicking it starts a view intent with that app's
        // store link.
        grid.getChildAt(1).performClick();
        assertEquals("market://details?id=com.example.notes", shadowOf(home).getNextStartedActivity().getDataString());
        Host.await(() -> backend.tokens().size() == 1);

        // Host.restart empties the lists but keeps preferences; after a second home screen, the
        // backend must still hold just one token.
        Host.restart();
        Host.home();
        assertEquals(Arrays.asList("Funny Camera"), backend.tokens());
    }

    @Test
    public void moreOpensAccountOnlineOfflineHomeShowsCacheBannerAndToast() throws Exception {
        SplashActivity home = Host.home();
        home.findViewById(R.id.ll_More).performClick();
        assertEquals("https://apps.example/developer", shadowOf(home).getNextStartedActivity().getDataString());

        // Offline from here on: the new home screen must still fill its grid with SPLASH from what
        // the online run stored, show the banner, and answer More with a toast instead of opening
        // a page.
        offline(home);
        SplashActivity cached = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.connectivityChanged();
        Host.await(() -> Host.names((RecyclerView) cached.findViewById(R.id.rv_splash_apps)).equals(SPLASH));
        assertEquals(View.VISIBLE, cached.findViewById(R.id.banner).getVisibility());
        cached.findViewById(R.id.ll_More).performClick();
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensExitWhereNoKeepsHomeAndYesFinishesIt() throws Exception {
        SplashActivity home = Host.home();
        home.onBackPressed();
        // Back starts the exit screen for a result with request code 3, and the same intent is
        // reused for both runs below.
        ShadowActivity.IntentForResult exit = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(3, exit.requestCode);

        // With the list emptied, the exit grid can be filled only by what the exit screen loads
        // itself.
        Globals.exitAppList = new ArrayList<>();
        ExitActivity no = Robolectric.buildActivity(ExitActivity.class, exit.intent).setup().get();
        Host.connectivityChanged();
        Host.await(() -> Host.names((RecyclerView) no.findViewById(R.id.rv_exit_apps)).equals(EXIT));
        no.findViewById(R.id.btn_no).performClick();
        assertTrue(no.isFinishing());
        // The result code set by No is handed back, and home must stay open.
        shadowOf(home).receiveResult(exit.intent, shadowOf(no).getResultCode(), null);
        assertFalse(home.isFinishing());

        offline(home);
        // Offline with an empty list, the exit grid must still reach EXIT, so it is filled from
        // data kept by the online run.
        Globals.exitAppList = new ArrayList<>();
        ExitActivity yes = Robolectric.buildActivity(ExitActivity.class, exit.intent).setup().get();
        Host.connectivityChanged();
        Host.await(() -> Host.names((RecyclerView) yes.findViewById(R.id.rv_exit_apps)).equals(EXIT));
        yes.findViewById(R.id.btn_yes).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(yes).getResultCode());
        // RESULT_OK from Yes, handed back to home, makes home finish.
        shadowOf(home).receiveResult(exit.intent, Activity.RESULT_OK, null);
        assertTrue(home.isFinishing());
    }

    @Test
    public void myCreationsListsSavedImagesNewestFirstOrSaysThereAreNone() throws Exception {
        MyCreationActivity none = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // No file has been saved yet, so the empty message is shown.
        assertEquals(View.VISIBLE, none.findViewById(R.id.txt_no_creation).getVisibility());

        File folder = new File(Environment.getExternalStorageDirectory(), Globals.Edit_Folder_name);
        folder.mkdirs();
        File older = new File(folder, "20240101_100000.jpg");
        File newer = new File(folder, "20240102_100000.jpg");
        // The newer file is written first, so the order the files were written in cannot decide
        // the list order; the modification times set below do.
        for (File file : new File[]{newer, older}) {
            FileOutputStream out = new FileOutputStream(file);
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        }
        older.setLastModified(1000000);
        // Older gets 1,000,000 ms and newer 2,000,000 ms, so a newest-first list puts newer at
        // position 0.
        newer.setLastModified(2000000);
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.GONE, creations.findViewById(R.id.txt_no_creation).getVisibility());
        RecyclerView grid = (RecyclerView) creations.findViewById(R.id.rv_creation);
        Host.await(() -> grid.getChildCount() == 2);
        grid.getChildAt(0).performClick();
        // A click sets EditActivity._url to the clicked file's path before it starts the share
        // screen.
        assertEquals(newer.getAbsolutePath(), EditActivity._url);
        assertEquals(ShareActivity.class.getName(), shadowOf(creations).getNextStartedActivity().getComponent().getClassName());
    }
}
