/*
 * Drives the app's start path under Robolectric with native graphics, so views draw into real
 * bitmaps. It starts the backend, reports OpenGL ES 2.0 and sets the camera picture path, then
 * builds the splash screen and advances the main looper until the splash screen starts the home
 * activity. It waits for the home screen to fill the static Globals.splashAppList, prints that
 * list, and saves a PNG of each screen. The backend is started before any activity and stopped
 * only at the end.
 */
package creative.tech.funnycamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import backend.BackendServer;
import creative.tech.funnycamera.Splash_Exit.activity.SplashActivity;
import creative.tech.funnycamera.Splash_Exit.activity.SplashScreen;
import creative.tech.funnycamera.Splash_Exit.parser.AppList;
import creative.tech.funnycamera.Splash_Exit.parser.Globals;
import device.ShadowPictureCamera;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host here (README: Start); not part of the test run. It
 * plays the device's part, launches the launcher, goes on to the home screen, prints what it lists
 * and writes a PNG of each screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // The high 16 bits hold the major version and the low 16 bits the minor, so 0x20000
        // declares 2.0 in the configuration that ActivityManager returns.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        // ShadowPictureCamera is static, so this path holds for every camera opened in the run.
        ShadowPictureCamera.picturePath = "stubs/backend/images/sketch_banner.png";

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        snapshot(splash, "splash_screen");
        // Four seconds of looper time let the splash screen's posted work run, including the start
        // whose Intent is read next.
        idle(4000);
        // This Intent is the one the splash screen started, so it carries whatever extras the home
        // activity expects.
        Intent next = shadowOf(splash).getNextStartedActivity();
        SplashActivity home = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Polls in steps of 100 ms and stops once the list has entries, giving at most 10 s of
        // looper time and about 1 s of real sleep. The last second lets work posted after the list
        // filled run before the snapshot.
        for (int i = 0; i < 100 && Globals.splashAppList.isEmpty(); i++) {
            idle(100);
        }
        idle(1000);
        System.out.println("Home screen lists " + Globals.splashAppList.size() + " apps:");
        for (AppList app1 : Globals.splashAppList) {
            System.out.println("  " + app1.getAppName() + "  " + app1.getAppUrl());
        }
        snapshot(home, "home_screen");
        backend.stop();
    }

    /**
     * The real sleep is a tenth of the span, for example 400 ms for idle(4000), so other threads
     * such as the backend can answer. The paused main looper's clock then advances by the full
     * span and runs every task due in it.
     */
    private static void idle(long millis) throws InterruptedException {
        Thread.sleep(millis / 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void snapshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view, so the activity must be set up first. A
        // zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target/ must already exist.
        FileOutputStream out = new FileOutputStream("target/" + name + ".png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Wrote target/" + name + ".png");
    }
}
