package creative.tech.funnycamera.Splash_Exit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import backend.BackendServer;
import creative.tech.funnycamera.R;
import creative.tech.funnycamera.Splash_Exit.activity.SplashActivity;
import creative.tech.funnycamera.Splash_Exit.parser.Globals;
import creative.tech.funnycamera.Splash_Exit.pubads.PublisherInterstitial;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's part in the tests: the backend, the connectivity broadcast, waiting for the network. */
public class Host {

    /** Starts the backend stand-in, with the lists of a fresh process. */
    public static BackendServer start() throws Exception {
        restart();
        return BackendServer.start();
    }

    /** Empties the fetched lists, as a new process has them (preferences stay). */
    public static void restart() {
        // These lists are static and live for the whole test process, so without this a test would
        // see the previous test's data.
        Globals.splashAppList = new ArrayList<>();
        Globals.exitAppList = new ArrayList<>();
        PublisherInterstitial.pubAdsList = new ArrayList<>();
    }

    /** Network results arrive on the paused main looper: idle it until they have (10 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The limit is 500 rounds of 20 ms, which is 10 s. The real sleep lets network threads
        // run, and the idle then delivers what they posted.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Fails the test if the condition is still false once the limit is reached.
        assertTrue(done.getAsBoolean());
    }

    public static void connectivityChanged() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idles the looper so the receivers have run before this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home screen online, once the splash, exit and ads lists have arrived. */
    public static SplashActivity home() throws InterruptedException {
        SplashActivity home = Robolectric.buildActivity(SplashActivity.class).setup().get();
        connectivityChanged();
        await(() -> Globals.splashAppList.size() > 0 && Globals.exitAppList.size() > 0
                && PublisherInterstitial.pubAdsList.size() > 0);
        return home;
    }

    public static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        // This only reads children that have been laid out, not every item in the adapter.
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.txt_app_name)).getText().toString());
        }
        return names;
    }
}
