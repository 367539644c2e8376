/*
 * Stand-in for the AdMob SDK (com.google.android.gms.ads), an ad service that can't be had here:
 * only the members the app calls. See InterstitialAd for how it answers.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdImpression() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
