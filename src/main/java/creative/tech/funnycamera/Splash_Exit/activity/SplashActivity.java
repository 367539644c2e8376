/*
 * Runs the home menu shown after the launch screen. In onCreate it goes fullscreen, starts loading
 * an AdMob interstitial and a native ad, and makes an app-named folder on external storage that
 * holds the temp file for picked images. It also asks for runtime permissions and sends the app
 * token once, recording that in shared preferences. The Start button offers camera or gallery, and
 * a gallery pick is copied, decoded into AppHelper.orignalbitmap and opened in GalleryActivity.
 * setNetworkdetail either asks the two JSON parsers for app and ad lists, which call back into
 * this activity and are stored in Globals and PublisherInterstitial, or rebuilds those lists from
 * JSON cached in preferences. Back opens ExitActivity for a result, and only its RESULT_OK
 * finishes this screen.
 */
package creative.tech.funnycamera.Splash_Exit.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import creative.tech.funnycamera.R;
import creative.tech.funnycamera.Splash_Exit.adapter.SplashAdapter;
import creative.tech.funnycamera.Splash_Exit.parser.AppList;
import creative.tech.funnycamera.Splash_Exit.parser.AppListJSONParser;
import creative.tech.funnycamera.Splash_Exit.parser.Globals;
import creative.tech.funnycamera.Splash_Exit.parser.NetworkChangeReceiver;
import creative.tech.funnycamera.Splash_Exit.pubads.PubAdsList;
import creative.tech.funnycamera.Splash_Exit.pubads.PubAdsListJSONParser;
import creative.tech.funnycamera.Splash_Exit.pubads.PublisherInterstitial;
import creative.tech.funnycamera.Splash_Exit.token.SendAppToken;
import creative.tech.funnycamera.funny.CameraActivity;
import creative.tech.funnycamera.funny.GalleryActivity;
import creative.tech.funnycamera.funny.utils.AppHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//Added apps view on splash screen using this activity

@SuppressWarnings("ALL")
public class SplashActivity extends Activity implements View.OnClickListener, AppListJSONParser.AppListListener, PubAdsListJSONParser.PubAdsListListener {

    /**
     * Offline image: hidden when the network is available and shown when setNetworkdetail falls
     * back to cached data.
     */
    private ImageView banner;
    private Dialog dialog;
    String storageDirPath;
    private static final int PICK_IMAGE_REQUEST = 111;
    /**
     * Target file, in the app folder, that each gallery pick is copied into before decoding; each
     * new pick overwrites it.
     */
    private File mFileTemp;
    private Uri uri;
    public static Bitmap bitmap;
    public static Bitmap bitmap1;
    /**
     * Request code for the single batched permission request made by checkMultiplePermissions.
     */
    private static final int REQ_CODE_GALLERY_CAMERA = 124;
    private int width;
    private Globals pref;
    /**
     * Public static flag, true when the camera button was chosen and false for the gallery, set
     * before the next screen is opened.
     */
    public static boolean IsCamera;
    public static boolean flag;
    String tempImageName = "Pick_camera_image";
    /**
     * Request code for ExitActivity; a RESULT_OK returned with it closes this activity in
     * onActivityResult.
     */
    private final static int REQ_LAST = 3;
    /**
     * Both parsers are handed this activity as their listener, so their results come back through
     * OnAppListReceived and OnPubAdsListReceived.
     */
    private AppListJSONParser objAppListJSONParser;
    private PubAdsListJSONParser objPubAdsListJSONParser;
    RecyclerView appRecyclerView;
    private SplashAdapter objAppListAdapter;
    RecyclerView.LayoutManager layoutManager;

    private NativeAd nativeAd;
    private LinearLayout adView;
    private LinearLayout nativeAdContainer;
    private InterstitialAd mInterstitialAd;
    private NetworkChangeReceiver mNetworkBroadcastReceiver;


    /**
     * Preferences file named after the package; its key "gm" holds "" before the first run, "0"
     * while the token is still unsent and "1" once sending has started.
     */
    static SharedPreferences tokenPrefs;
    static SharedPreferences.Editor tokenPrefsEditor;
    /**
     * Never assigned in the shown code, so it keeps its default 0 and the first test in
     * setStoreToken depends only on the stored "gm" value.
     */
    private int tokenSendState;
    String storedTokenState;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so these two calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The interstitial object must exist before loading, because loadAdmobInterstitial does
        // nothing while mInterstitialAd is null.
        initAdmobInterstitial(this);
        loadAdmobInterstitial();
        setContentView(R.layout.activity_splash);
        objPubAdsListJSONParser = new PubAdsListJSONParser();
        // Folder named after the app at the root of external storage; mkdirs creates any missing
        // parent folders as well.
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.app_name);
        storageDirPath = dirPath;
        File newdir = new File(dirPath);
        if (!newdir.exists()) {
            newdir.mkdirs();
        }

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Both branches build the same file, so mFileTemp is set whether or not storage is
            // mounted.
            mFileTemp = new File(newdir, tempImageName);
        } else {
            mFileTemp = new File(newdir, tempImageName);
        }

        showNativeAd();
        objAppListJSONParser = new AppListJSONParser();
        pref = Globals.getInstance(this);
        appRecyclerView = (RecyclerView) findViewById(R.id.rv_splash_apps);
        banner = (ImageView) findViewById(R.id.banner);
        this.nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        // The grid layout manager has to be attached before setRecyclerView installs any adapter.
        setRecyclerViewLayout();
        // The app name string is the token value passed to SendAppToken.
        setStoreToken(getResources().getString(R.string.app_name));

        // Runtime permissions exist only from API 23, so the batched request is made only there.
        if (Build.VERSION.SDK_INT >= 23) {
            checkMultiplePermissions();
        }

        // A separate read-storage request with request code 1; when a rationale should be shown,
        // nothing is done here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(SplashActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {

            } else {
                // No explanation needed; request the permission
                ActivityCompat.requestPermissions(SplashActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
            }
        }

    }
    /**
     * Adds the permission to the list whenever it is not yet granted. Returns false only when it
     * is missing and the system says no rationale should be shown; below API 23 the list is left
     * untouched and the result is true.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= 23) {


            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                // Check for Rationale Option
                if (!shouldShowRequestPermissionRationale(permission))
                    return false;
            }
        }
        return true;
    }

    /**
     * Collects every missing permission among camera, read storage and write storage, and asks for
     * them in one dialog under REQ_CODE_GALLERY_CAMERA. When none are missing, it only logs.
     */
    private void checkMultiplePermissions() {
        if (Build.VERSION.SDK_INT >= 23) {

            List<String> permissionsNeeded = new ArrayList<String>();

            final List<String> permissionsList = new ArrayList<String>();
            if (!addPermission(permissionsList, Manifest.permission.CAMERA))
                permissionsNeeded.add("camera");
            if (!addPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read Storage");
            if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read Storage");

            if (permissionsList.size() > 0) {
                // toArray with a presized array gives the String[] that requestPermissions needs.
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQ_CODE_GALLERY_CAMERA);
                return;
            } else
                Log.d("ABSOLUTE", "c");
            return;
        }
    }

    /**
     * Builds a fresh dialog on each Start tap. Camera opens CameraActivity and then shows the
     * interstitial if one is ready. Gallery launches ACTION_PICK with request code 1, and
     * onActivityResult handles the picked image.
     */
    private void showCameraGalleryDialog() {
        dialog = new Dialog(this, R.style.TransparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.camera_gallery);
        dialog.findViewById(R.id.cameraBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IsCamera = true;
                dialog.dismiss();
                // The next activity starts first so that a ready interstitial appears on top of
                // it.
                startActivity(new Intent(getApplicationContext(), CameraActivity.class));
                showAdmobIntrestitial();
            }
        });
        dialog.findViewById(R.id.galleryBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IsCamera = false;
                dialog.dismiss();
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                i.setType("image/*");
                startActivityForResult(i, 1);
            }
        });
        dialog.show();
    }

    /**
     * More apps needs a connection and shows a toast without one; Start and My Creation need none.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_More:

                if (Globals.CheckNet(SplashActivity.this)) {
                    moreapp();
                } else
                    Toast.makeText(SplashActivity.this, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_Start:

                showCameraGalleryDialog();

                break;

            case R.id.ll_Mycreation:
                startActivity(new Intent(SplashActivity.this, MyCreationActivity.class));
                break;

        }

    }


    /**
     * Only REQ_LAST is handled. If its first result is a denial and read storage is still not
     * granted, it asks again with the same code, so each denial brings the user back here.
     */
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQ_LAST:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                // Permission not granted: ask again for read storage access
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                } else
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQ_LAST);

                break;
        }
    }

    /**
     * Request code 1 is the gallery pick and REQ_LAST is the exit screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            if (requestCode == 1) {
                // try-with-resources closes both the content stream and the file stream, even when
                // copying or decoding throws.
                try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
                     FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp)) {
                    copyStream(inputStream, fileOutputStream);
                    // Decodes from the local copy rather than the content URI, so the image is
                    // read from the app folder.
                    AppHelper.orignalbitmap = BitmapFactory.decodeFile(mFileTemp.getAbsolutePath());
                    startActivity(new Intent(SplashActivity.this, GalleryActivity.class));
                    showAdmobIntrestitial();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Can't open the picked image", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == REQ_LAST) {
                finish();
            } else {
                return;
            }

        }
        if (resultCode == RESULT_OK && requestCode == 100) {
            uri = data.getData();
        }

    }

    /**
     * Copies in 1024-byte chunks until read returns -1 and leaves both streams open for the
     * caller. For example, 2500 bytes are written as 1024, 1024 and 452.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int readCount = input.read(buffer);
            if (readCount == -1) {
                break;
            }
            output.write(buffer, 0, readCount);
        }
    }

    private Bitmap getResizedBitmap(String path) {
        try {
            InputStream boundsStream = new FileInputStream(path);
            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();//创建用于设置bitmap的实例
            boundsOptions.inJustDecodeBounds = true;//表示创建一个空的bitmap，只读取图片的边框信息
            BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
            boundsStream.close();// 只读取图片的高和宽
            int srcWidth = boundsOptions.outWidth;
            int srcHeight = boundsOptions.outHeight;
            FileInputStream sampledStream = new FileInputStream(path);//输入文件流
            BitmapFactory.Options sampleOptions = new BitmapFactory.Options();//创建用于设置bitmap的实例
            sampleOptions.inSampleSize = Math.max(srcWidth / width, srcHeight / width);
            Bitmap sampledBitmap = BitmapFactory.decodeStream(sampledStream, null, sampleOptions);
            Matrix matrix = new Matrix();
            matrix.setRectToRect(new RectF(0.0F, 0.0F, sampledBitmap.getWidth(), sampledBitmap.getHeight()),
                    new RectF(0.0F, 0.0F, width, width), Matrix.ScaleToFit.CENTER);
            float[] matrixValues = new float[9];
            matrix.getValues(matrixValues);
            int scaledWidth = (int) (sampledBitmap.getWidth() * matrixValues[0]);
            int scaledHeight = (int) (sampledBitmap.getHeight() * matrixValues[4]);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(sampledBitmap, scaledWidth, scaledHeight, true);
            return scaledBitmap;
        } catch (Exception exception) {
        }
        return null;
    }


    /**
     * Back does not close this screen directly; it opens ExitActivity, and this activity closes
     * only when that returns RESULT_OK under REQ_LAST.
     */
    @Override
    public void onBackPressed() {
        startActivityForResult(new Intent(SplashActivity.this, ExitActivity.class), REQ_LAST);
    }



    /**
     * Opens the account link only when Globals.accountLink is non-null and non-empty, and
     * otherwise does nothing. If no app can handle the link, a toast is shown.
     */
    private void moreapp() {
        try {
            if (Globals.accountLink != null && !Globals.accountLink.equals("")) {
                Uri uri = Uri.parse(Globals.accountLink);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }

        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * A new receiver is registered on every resume and unregistered in onPause, so at most one is
     * registered while the screen is in front.
     */
    @Override
    protected void onResume() {
        super.onResume();

        mNetworkBroadcastReceiver = new NetworkChangeReceiver(this);
        registerReceiver(mNetworkBroadcastReceiver, new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION));

    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mNetworkBroadcastReceiver);


    }

    /**
     * Online, it requests the ad list and the splash list, hides the offline banner, fetches the
     * exit list only when none is cached, and shows the cached splash list if one exists. Offline,
     * it rebuilds the ad and app lists from JSON saved in preferences and shows the banner.
     */
    public void setNetworkdetail() {
        if (Globals.CheckNet(SplashActivity.this)) {
            requestAdsAppList();
            requestAppList();
            banner.setVisibility(View.INVISIBLE);
            if (Globals.exitAppList.size() <= 0) {
                requestAppListExit();
            }
            if (Globals.splashAppList.size() > 0)
                setRecyclerView(Globals.splashAppList);
            else
                requestAppList();

        } else {
            showAdsApps();
            showMoreApps();
            banner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Swaps a null list for an empty one, so Globals never receives null from here. Exit results
     * are only stored, while splash results are stored and shown in the grid.
     */
    @Override
    public void OnAppListReceived(ArrayList<AppList> objAppList, boolean fromExit) {
        if (fromExit) {
            if (objAppList == null) {
                objAppList = new ArrayList<>();
            }
            Globals.exitAppList = objAppList;
        } else {
            if (objAppList == null) {
                objAppList = new ArrayList<>();
            }
            Globals.splashAppList = objAppList;
            setRecyclerView(Globals.splashAppList);
        }

    }


    /**
     * Stores a non-empty result; a null or empty result resets the publisher ad list to a new
     * empty list.
     */
    @Override
    public void OnPubAdsListReceived(ArrayList<PubAdsList> objAdsAppList) {
        if (objAdsAppList != null && objAdsAppList.size() > 0) {
            PublisherInterstitial.pubAdsList = objAdsAppList;
        } else {
            PublisherInterstitial.pubAdsList = new ArrayList<>();
        }
    }

    private void requestAdsAppList() {
        // Globals.adsstr is passed as the request argument, and the result arrives in
        // OnPubAdsListReceived.
        objPubAdsListJSONParser.SelectAdsAllApps(this, Globals.adsstr);
    }

    private void requestAppList() {
        // The false flag marks this as the splash list, and OnAppListReceived uses it to route the
        // result.
        objAppListJSONParser.SelectAllApps(this, "app_link/creative_tech_team_splash", false);
    }


    private void requestAppListExit() {
        // The true flag routes the result into Globals.exitAppList instead of the grid.
        objAppListJSONParser.SelectAllApps(this, "app_link/creative_tech_team_exit", true);
    }


    /**
     * Makes the grid visible and installs a new adapter on each call, replacing any earlier list.
     */
    private void setRecyclerView(ArrayList<AppList> appLists) {
        appRecyclerView.setVisibility(View.VISIBLE);
        objAppListAdapter = new SplashAdapter(this, appLists);
        appRecyclerView.setAdapter(objAppListAdapter);

    }


    /**
     * Three-column vertical grid; setHasFixedSize tells the RecyclerView that adapter changes do
     * not alter its size.
     */
    private void setRecyclerViewLayout() {
        appRecyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        appRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * On first run the empty "gm" value becomes "0". While "0" and online, it starts SendAppToken
     * and writes "1" straight away, without waiting for the task's result. Offline, the value
     * stays "0" and the send is tried again on a later launch. Exceptions here are ignored.
     */
    private void setStoreToken(String token) {

        tokenPrefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        storedTokenState = tokenPrefs.getString("gm", "");

        if (tokenSendState == 0 && storedTokenState.equals("")) {
            SharedPreferences.Editor editor = tokenPrefs.edit();
            editor.putString("gm", "0");
            editor.commit();
            storedTokenState = tokenPrefs.getString("gm", "");
        }

        if (Globals.CheckNet(SplashActivity.this)) {
            try {
                // Only the "0" state sends, so once "1" is written the token is not sent again by
                // this method.
                if (storedTokenState.equals("0")) {
                    new SendAppToken(getApplicationContext()).execute(token);
                    tokenPrefsEditor = tokenPrefs.edit();
                    tokenPrefsEditor.putString("gm", "1");
                    tokenPrefsEditor.commit();
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Offline path for publisher ads. It reads the cached JSON, needs "status" true and a
     * non-empty "data" array, and only then replaces PublisherInterstitial.pubAdsList; otherwise
     * the list stays as it was. Parse errors are only printed.
     */
    private void showAdsApps() {
        String data = Globals.getPrefString(SplashActivity.this, PubAdsListJSONParser.ADS_JSON);
          /*
         * Data from Preferences
		 * Publisher Ads JSON Structure
		 */

        if (!TextUtils.isEmpty(data)) {
          /* Parse and Save Data */

            try {

                JSONObject jsonObject = new JSONObject(data);
                boolean status = jsonObject.getBoolean("status");

                if (status) {

                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    if (jsonArray.length() != 0) {

                        ArrayList<PubAdsList> adList = objPubAdsListJSONParser.SetAppListPropertiesFromJSONArray(jsonArray);
                        // A null parse result becomes an empty list, so the stored list is never
                        // null.
                        if (adList == null) {
                            adList = new ArrayList<PubAdsList>();
                        }
                        PublisherInterstitial.pubAdsList = adList;

                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Offline path for the app grid, fed by the cached "splash_json" string. Non-empty "ac_link"
     * and "privacy_link" values overwrite the Globals links. A missing "data" key throws and is
     * caught, and an empty array leaves the grid unchanged.
     */
    private void showMoreApps() {
        String data = pref.getPrefString(SplashActivity.this, "splash_json");
          /*
         * Data from Preferences
		 * Splash Apps JSON Structure
		 */

        if (!TextUtils.isEmpty(data)) {
          /* Parse and Save Data */

            try {

                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.optString("ac_link") != null && !TextUtils.isEmpty(jsonObject.optString("ac_link"))) {
                    Globals.accountLink = jsonObject.optString("ac_link");
                }

                if (jsonObject.optString("privacy_link") != null && !TextUtils.isEmpty(jsonObject.optString("privacy_link"))) {
                    Globals.privacyPolicy = jsonObject.optString("privacy_link");
                }

                JSONArray jsonArray = jsonObject.getJSONArray("data");

                if (jsonArray.length() != 0) {

                    ArrayList<AppList> appsList = objAppListJSONParser.SetAppListPropertiesFromJSONArray(jsonArray);

                    setRecyclerView(appsList);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Creates the native ad from the fb_native string and loads it. On success the listener
     * inflates ad_unit into nativeAdContainer and fills it; on error it only logs, and the
     * container keeps its layout content.
     */
    public void showNativeAd() {


        nativeAd = new NativeAd(this, getResources().getString(R.string.fb_native));
        nativeAd.setAdListener(new com.facebook.ads.AdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
                // Ad error callback
                Log.e("FbNativeAd", "onError: " + error.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback

                // Inflate UI
                LayoutInflater inflater = LayoutInflater.from(SplashActivity.this);
                // Inflated with attachToRoot false so it can be added below after the container is
                // cleared.
                adView = (LinearLayout) inflater.inflate(R.layout.ad_unit, nativeAdContainer, false);
                if (nativeAdContainer != null) {
                    // Clearing first means a later load replaces the old ad view instead of
                    // stacking another beside it.
                    nativeAdContainer.removeAllViews();
                }
                // Add the Ad view into the ad container.
                nativeAdContainer.addView(adView);

                // Create native UI using the ad metadata.
                ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());


                // Download and display the ad icon.
                com.facebook.ads.NativeAd.Image adIcon = nativeAd.getAdIcon();
                com.facebook.ads.NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

                // Download and display the cover image.
                nativeAdMedia.setNativeAd(nativeAd);

                // Add the AdChoices icon
                LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);

                // The AdChoices icon is added inside the inflated ad view, in its own container.
                AdChoicesView adChoicesView = new AdChoicesView(SplashActivity.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Only the title and the call-to-action button are registered as clickable views
                // for the ad.
                nativeAd.registerViewForInteraction(
                        nativeAdContainer, clickableViews);

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // load the ad
        nativeAd.loadAd();
    }


    /**
     * Builds the interstitial from the admob_int string. Closing an ad starts a new load, so a
     * later showAdmobIntrestitial can find a ready ad; the other overrides only call super.
     */
    private void initAdmobInterstitial(Context context) {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_int));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                loadAdmobInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    /**
     * Does nothing until initAdmobInterstitial has run, because it checks for null first.
     */
    private void loadAdmobInterstitial() {
        if (mInterstitialAd != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Shows the ad only once it has loaded and silently skips it otherwise. Callers start their
     * next activity first, so the ad appears over it.
     */
    private void showAdmobIntrestitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }

}
