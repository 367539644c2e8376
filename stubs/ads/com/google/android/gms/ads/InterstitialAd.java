/*
 * Stand-in for the AdMob SDK (com.google.android.gms.ads), an ad service that can't be had here:
 * only the members the app calls. loadAd answers "no fill" on the main looper, so isLoaded() stays
 * false and show() does nothing. Only a test's own call to setTestFill(true) makes it fill; a
 * shown ad then stays open until the test calls closeShowing().
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private static boolean testFill;
    private static InterstitialAd showing;

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    public static void closeShowing() {
        InterstitialAd ad = showing;
        showing = null;
        if (ad != null && ad.listener != null) {
            ad.listener.onAdClosed();
        }
    }

    /**
     * Ignored here; the SDK requests ads for this unit id.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final boolean fill = testFill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = fill;
                if (listener == null) {
                    return;
                }
                if (fill) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            showing = this;
            if (listener != null) {
                listener.onAdOpened();
            }
        }
    }
}
