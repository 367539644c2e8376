/*
 * Launch screen that races an interstitial load against two timeouts before opening
 * SplashActivity. If the ad loads while still pending, SplashActivity starts, the ad shows over
 * it, and this screen finishes when the ad closes. A failed load moves on 3 seconds later, and a
 * 15-second timer moves on if nothing has happened by then. The shared adLoadPending flag lets
 * only the first of these paths open the home screen, and onDestroy clears both the flag and the
 * queued timers.
 */
package creative.tech.funnycamera.Splash_Exit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import creative.tech.funnycamera.R;

public class SplashScreen extends AppCompatActivity {

   InterstitialAd interstitialAd;
    /**
     * True from the start of the ad request until one path opens the home screen; every callback
     * and timer checks it first.
     */
    boolean adLoadPending = false;
    Handler handler = new Handler();
    private void HomeScreen(){
        adLoadPending = false;
        startActivity(new Intent(SplashScreen.this,SplashActivity.class));
        finish();
    }
    /**
     * Leaves the splash open under the ad so that onAdClosed can finish it.
     */
    private void HomeScreenWithoutFinish(){
        adLoadPending = false;
        startActivity(new Intent(SplashScreen.this,SplashActivity.class));
    }
    private void LoadAd(){
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_int));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // Set right after the request starts, so both the failure delay and the 15-second timer
        // can still act.
        adLoadPending = true;
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Checks the flag too, so an ad that loads after a timeout has already opened home
                // is not shown.
                if(interstitialAd.isLoaded() && adLoadPending) {
                    HomeScreenWithoutFinish();
                    adLoadPending = false;
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Waits 3000 ms after a failed load before going home and finishing, unless
                // another path has already cleared the flag.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(adLoadPending)
                            HomeScreen();
                    }
                },3000);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClosed() {
                // The splash closes only after the ad is dismissed, which leaves the user on
                // SplashActivity.
                finish();
            }
        });
    }
    private void setView(){
        setContentView(R.layout.activity_splash_screen);
        // Overall cap of 15000 ms. For example, if the ad neither loads nor fails, home opens at
        // 15 seconds.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              if(adLoadPending)
                  HomeScreen();
            }
        },15000);
        LoadAd();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setView();


    }

    /**
     * Leaving the splash drops its pending timeouts, so nothing opens home after it has gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        adLoadPending = false;
        handler.removeCallbacksAndMessages(null);
    }
}
