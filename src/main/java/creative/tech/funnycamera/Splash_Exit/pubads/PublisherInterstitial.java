/*
 * Shows a full-screen house ad for an app picked at random from the static pubAdsList. Two kinds
 * of instance share the static fields. One, built with a Context, loads the ad text and two Glide
 * bitmaps and reports to its OnPubAdListener. The other is the Activity the system creates through
 * the no-arg constructor, which reads those statics to draw the ad. Calls go: construct with a
 * context, setPubAdListener, loadPubAd, then showPubAds after onPubAdLoad fires. Closing or going
 * back ends in onDestroy, which clears the statics and notifies the loader's listener through a
 * weak reference.
 */
package creative.tech.funnycamera.Splash_Exit.pubads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import creative.tech.funnycamera.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class PublisherInterstitial extends AppCompatActivity {

    /**
     * Must be filled before loadPubAd runs; each load shuffles it in place, so its order changes
     * between calls.
     */
    public static ArrayList<PubAdsList> pubAdsList = new ArrayList<PubAdsList>();
    /**
     * Set by each context constructor to the most recent loader, so the Activity instance, which
     * has no listener of its own, can reach it in onDestroy. Being weak, it does not keep that
     * loader from being collected.
     */
    private static WeakReference<PublisherInterstitial> publisherInterstitial;

    private boolean isPolicy;
    private static CountDownTimer countDownTimer;
    private static String adsAppName = "";
    private static String adsAppUrl = "";
    private static String adsDescription = "";
    /**
     * Static so the bitmaps fetched by the loader instance are visible to the separate Activity
     * instance that displays them.
     */
    private static Bitmap adsBannerBitmap, adsIconBitmap;
    /**
     * True from showPubAds until clear runs; while true, loadPubAd refuses to load.
     */
    private static boolean isShow;
    /**
     * Becomes true only once name, description, link and both bitmaps are all present, and is
     * reset by clear or by a refused load.
     */
    private static boolean isAdLoad;

    private OnPubAdListener objOnPubAdListener;
    private ImageView ivAdsClose, ivAdsIcon, ivAdsBanner, ivAdsInfo;
    private TextView txtAdsPolicy;
    private TextView txtAdsAppName;
    private TextView txtAdsDescription;

    private Context context;

    /**
     * Calls clear, so building a new loader discards any ad loaded or shown through an earlier
     * one.
     */
    public PublisherInterstitial(Context context) {
        this.context = context;
        publisherInterstitial = new WeakReference<>(this);
        clear();
    }

    /**
     * Used when the system starts the Activity; context and listener stay null, so this instance
     * only displays the statics.
     */
    public PublisherInterstitial() {
    }

    private void adLoadFailed(String strMsg) {
        clear();
        if (objOnPubAdListener != null) {
            objOnPubAdListener.onPubAdFailedToLoad(strMsg);
        }
    }

    private static void clear() {
        adsAppName = "";
        adsDescription = "";
        adsAppUrl = "";
        adsBannerBitmap = null;
        adsIconBitmap = null;
        isShow = false;
        isAdLoad = false;
    }

    private void loadDetails(PubAdsList objPubAdsList) {
        try {
            // The two image loads start before the text fields are set. The setLoaded call after
            // the fields covers images that arrive first, and each image callback calls setLoaded
            // again, so onPubAdLoad fires when the last part completes.
            saveBanner(objPubAdsList.getAdsBanner());

            saveIcon(objPubAdsList.getAdsAppImage());
            adsAppName = objPubAdsList.getAdsAppName();
            // The leading space means adsDescription is never empty after this line, so an empty
            // "desc" still passes the check in setLoaded.
            adsDescription = " " + objPubAdsList.getAdsDescription();
            adsAppUrl = objPubAdsList.getAdsAppUrl();

            setLoaded();
        } catch (Exception e) {
            adLoadFailed("" + e.getMessage());
        }
    }

    private void saveBanner(String url) {

        if (context != null) {
            Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                    adsBannerBitmap = resource;
                    setLoaded();
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    adLoadFailed("Can't load ad try again");
                }
            });
        }
    }

    private void saveIcon(String url) {

        if (context != null) {
            Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                    adsIconBitmap = resource;
                    setLoaded();
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    adLoadFailed("Can't load ad1 try again");
                }
            });
        }
    }

    private void setLoaded() {
        // This guard limits onPubAdLoad to one call per load. For example, with name and link set
        // but the icon still downloading, the check fails and isAdLoad stays false.
        if (!isAdLoad) {
            Log.e("error", this + " " + adsAppName + " " + adsDescription + " " + adsAppUrl + " " + adsBannerBitmap + " " + adsIconBitmap);
            if (!adsAppName.equalsIgnoreCase("") && !adsDescription.equalsIgnoreCase("") && !adsAppUrl.equalsIgnoreCase("") && adsBannerBitmap != null && adsIconBitmap != null) {
                isAdLoad = true;
                if (objOnPubAdListener != null) {
                    objOnPubAdListener.onPubAdLoad();
                }
            } else {
                isAdLoad = false;
            }
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected; con must be
     * non-null.
     */
    public Boolean CheckNet(Context con) {
        boolean isOnline = false;

        ConnectivityManager cm = (ConnectivityManager) con.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected())
            isOnline = true;

        return isOnline;
    }

    public boolean isAdLoaded() {
        return isAdLoad;
    }

    /**
     * Checks run in this order: network, listener, not showing, then a non-empty list. A failure
     * in any of the first three only logs and clears isAdLoad, with no callback, while a null or
     * empty list reports "No Ads Found" through adLoadFailed.
     */
    public void loadPubAd() {
        if (CheckNet(context)) {
            if (objOnPubAdListener != null) {
                if (!isShow) {
                    if (pubAdsList != null && pubAdsList.size() > 0) {
                        // Shuffling and then taking index 0 picks a random entry on each load.
                        Collections.shuffle(pubAdsList);
                        try {
                            if (pubAdsList.get(0) != null) {
                                loadDetails(pubAdsList.get(0));
                            } else {
                                adLoadFailed("No Ads Found");
                            }
                        } catch (Exception e) {
                            adLoadFailed("" + e.getMessage());
                        }
                    } else if (pubAdsList != null && pubAdsList.size() > 0) {
                    } else {
                        adLoadFailed("No Ads Found");
                    }
                } else {
                    isAdLoad = false;
                    Log.v("PubAdInterstitial", "Can't load while showing ad.");
                }
            } else {
                isAdLoad = false;
                Log.v("PubAdInterstitial", "First you have to set PubAdListener.");
            }
        } else {
            isAdLoad = false;
            Log.v("PubAdInterstitial", "Check your internet connection.");
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the statics, including isShow, before leaving, so loadPubAd works again
        // afterward.
        clear();
        super.onBackPressed();
    }

    private boolean adType = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Whether a 0–99 draw is even or odd picks between two layouts with equal odds; only the
        // second layout gets its count and star views filled here.
        int num = new Random().nextInt(100);
        if (num % 2 == 0) {
            setContentView(R.layout.publisher_interstitial1);
            adType = true;
        } else {
            setContentView(R.layout.publisher_interstitial2);
            adType = false;
            TextView txtAdsCount = (TextView) findViewById(R.id.txtAdsCount);
            // nextInt(500001) gives 0–500000, so the displayed count runs from 500000 to 1000000;
            // a draw of 123 shows "(500123)".
            int count = new Random().nextInt(500001) + 500000;
            txtAdsCount.setText("(" + count + ")");
            int num1 = new Random().nextInt(100);
            if (num1 % 2 == 0) {
                ((ImageView) findViewById(R.id.ivAdsStar)).setImageResource(R.drawable.ads_star_4);
            } else {
                ((ImageView) findViewById(R.id.ivAdsStar)).setImageResource(R.drawable.ads_star_5);
            }
        }

        ivAdsIcon = (ImageView) findViewById(R.id.ivAdsIcon);
        ivAdsBanner = (ImageView) findViewById(R.id.ivAdsBanner);
        ivAdsClose = (ImageView) findViewById(R.id.ivAdsClose);
        ivAdsInfo = (ImageView) findViewById(R.id.ivAdsInfo);
        txtAdsPolicy = (TextView) findViewById(R.id.txtAdsPolicy);
        txtAdsAppName = (TextView) findViewById(R.id.txtAdsAppName);
        txtAdsDescription = (TextView) findViewById(R.id.txtAdsDescription);
        if (adType) {
            // Appends a random 0–99 followed by "0K"; a draw of 42 shows as "(420K)".
            txtAdsAppName.setText(adsAppName + " (" + new Random().nextInt(100) + "0K)");
        } else {
            txtAdsAppName.setText(adsAppName);

        }
        txtAdsDescription.setText(adsDescription);
        // These statics hold a finished ad only if a load completed before the Activity started;
        // otherwise the views get empty text and null bitmaps.
        ivAdsBanner.setImageBitmap(adsBannerBitmap);
        ivAdsIcon.setImageBitmap(adsIconBitmap);

        // Hides the policy text 2 seconds after the info icon shows it; onTick has nothing to do.
        countDownTimer = new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (isPolicy) {
                    isPolicy = false;
                    txtAdsPolicy.setVisibility(View.GONE);
                }
            }
        };

        ivAdsInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the text by hand also cancels the timer, and isPolicy stops a late
                // onFinish from acting twice.
                if (txtAdsPolicy.getVisibility() == View.VISIBLE) {
                    isPolicy = false;
                    txtAdsPolicy.setVisibility(View.GONE);
                    countDownTimer.cancel();
                } else {
                    txtAdsPolicy.setVisibility(View.VISIBLE);
                    isPolicy = true;
                    countDownTimer.start();
                }
            }
        });

        txtAdsPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://policy-page.example/")));
            }
        });

        ivAdsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
                finish();
            }
        });

        findViewById(R.id.txtAdsInstall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only ActivityNotFoundException is caught, which is raised when no installed
                    // app can open adsAppUrl.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adsAppUrl)));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(PublisherInterstitial.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After clearing, this calls onPubAdClosed on the latest loader's listener, because this
        // Activity instance never had a listener set.
        clear();
        PublisherInterstitial loader = publisherInterstitial == null ? null : publisherInterstitial.get();
        if (loader != null && loader.objOnPubAdListener != null) {
            loader.objOnPubAdListener.onPubAdClosed();
        }
    }

    public void setPubAdListener(OnPubAdListener listener) {
        objOnPubAdListener = listener;
    }

    /**
     * Sets isShow right after starting the Activity without checking isAdLoaded, so callers need
     * to wait for onPubAdLoad first.
     */
    public void showPubAds() {
        if (context != null) {
            Intent intent = new Intent(context, PublisherInterstitial.class);
            context.startActivity(intent);
            isShow = true;
        }
    }

    /**
     * A class with empty defaults rather than an interface, so a caller overrides only the
     * callbacks it needs. The default onPubAdClosed resets the statics, which onDestroy has
     * already done before calling it.
     */
    public static class OnPubAdListener {

        public void onPubAdLoad() {
        }

        public void onPubAdFailedToLoad(String strMsg) {
        }

        public void onPubAdClosed() {
            clear();
        }
    }
}
