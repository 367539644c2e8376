package creative.tech.funnycamera.Splash_Exit.parser;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

/**
 * App-wide settings and the lists fetched from the backend. strURL is the setting that points the
 * app at its backend; the list paths and APP_ID are appended to it.
 */
public class Globals {

    public static String strURL = "http://apps.example.com/";
    public static String APP_ID = "creative.tech.funnycamera";
    public static String adsstr = "app_link/creative_tech_team_ads";
    /**
     * Built once when the class loads, so a later change to strURL does not reach strBanner.
     */
    public static String strBanner = strURL + "banner/";
    public static String accountLink = "";
    public static String privacyPolicy = "";
    public static String Edit_Folder_name = "Funny Camera";
    /**
     * Both lists start empty and are never null. ExitActivity fetches the exit list only while it
     * is empty.
     */
    public static ArrayList<AppList> splashAppList = new ArrayList<>();
    public static ArrayList<AppList> exitAppList = new ArrayList<>();

    private static Globals instance;
    private static RequestQueue requestQueue;

    /**
     * The context is not used. One instance is kept for the process.
     */
    public static Globals getInstance(Context context) {
        if (instance == null) {
            instance = new Globals();
        }
        return instance;
    }

    /**
     * The one request queue that the list parsers share, so its worker threads start only once.
     */
    public static RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            // The queue is made from the context of the first call; contexts passed later are
            // ignored.
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    /**
     * True only when an active network reports connected.
     */
    public static boolean CheckNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    public static String getPrefString(Context context, String key) {
        // A missing key reads as "", which callers test with TextUtils.isEmpty. Reads and writes
        // share the preference file named after the package.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setPrefString(Context context, String key, String value) {
        // commit writes synchronously on the calling thread, and its boolean result is not used.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
