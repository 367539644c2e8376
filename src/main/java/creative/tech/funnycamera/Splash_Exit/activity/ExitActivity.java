package creative.tech.funnycamera.Splash_Exit.activity;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import creative.tech.funnycamera.R;
import creative.tech.funnycamera.Splash_Exit.adapter.SplashAdapter;
import creative.tech.funnycamera.Splash_Exit.parser.AppList;
import creative.tech.funnycamera.Splash_Exit.parser.AppListJSONParser;
import creative.tech.funnycamera.Splash_Exit.parser.Globals;
import creative.tech.funnycamera.Splash_Exit.parser.NetworkChangeReceiver;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exit screen, started for result by SplashActivity.onBackPressed. It shows the exit list of
 * promoted apps; Yes returns RESULT_OK, which makes the home screen finish too, and No only closes
 * this screen.
 */
public class ExitActivity extends Activity implements View.OnClickListener, AppListJSONParser.AppListListener {

    private RecyclerView exitRecyclerView;
    private AppListJSONParser objAppListJSONParser;
    private NetworkChangeReceiver mNetworkBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_exit);
        objAppListJSONParser = new AppListJSONParser();
        exitRecyclerView = (RecyclerView) findViewById(R.id.rv_exit_apps);
        // Three columns, the same grid as the home screen's list.
        exitRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        findViewById(R.id.btn_yes).setOnClickListener(this);
        findViewById(R.id.btn_no).setOnClickListener(this);
        // The list fetched by the home screen, if any, shows at once.
        setRecyclerView(Globals.exitAppList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btn_no:
                finish();
                break;
        }
    }

    /**
     * Registered and unregistered as in SplashActivity, so each pause matches one resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver on each resume. onPause unregisters this same instance, so the field must
        // not be replaced between the two.
        mNetworkBroadcastReceiver = new NetworkChangeReceiver(this);
        registerReceiver(mNetworkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mNetworkBroadcastReceiver);
    }

    /**
     * Called on connectivity changes. Online, the exit list is fetched only while it is still
     * empty; offline, the list cached in the "exit_json" preference is shown.
     */
    public void setNetworkdetail() {
        if (Globals.CheckNet(ExitActivity.this)) {
            // A list that is already held is not fetched again on each connectivity change.
            if (Globals.exitAppList.size() <= 0) {
                objAppListJSONParser.SelectAllApps(this, "app_link/creative_tech_team_exit", true);
            }
        } else {
            showExitApps();
        }
    }

    /**
     * A null result becomes an empty list, as in SplashActivity.
     */
    @Override
    public void OnAppListReceived(ArrayList<AppList> objAppList, boolean fromExit) {
        if (objAppList == null) {
            objAppList = new ArrayList<>();
        }
        // Kept globally so the next exit screen shows it at once in onCreate, and setNetworkdetail
        // skips the fetch.
        Globals.exitAppList = objAppList;
        setRecyclerView(Globals.exitAppList);
    }

    /**
     * Offline fallback from the cached "exit_json" preference; a cache without a usable "data"
     * array leaves the grid as it is.
     */
    private void showExitApps() {
        String data = Globals.getPrefString(ExitActivity.this, "exit_json");
        if (!TextUtils.isEmpty(data)) {
            // Unparsable JSON or a missing "data" key throws JSONException, which is only printed.
            try {
                ArrayList<AppList> appsList = objAppListJSONParser.SetAppListPropertiesFromJSONArray(new JSONObject(data).getJSONArray("data"));
                if (appsList != null) {
                    setRecyclerView(appsList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A new adapter replaces the whole grid. The adapter keeps the list itself, not a copy.
     */
    private void setRecyclerView(ArrayList<AppList> appLists) {
        exitRecyclerView.setAdapter(new SplashAdapter(this, appLists));
    }
}
