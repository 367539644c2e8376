/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), an ad service that can't be
 * had here: only the members the app calls. loadAd answers onError with NO_FILL on the main looper.
 * Only a test's own call to setTestFill makes it fill; the ad then carries the texts that the
 * test gave, and its images are empty.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {
    private static String[] testTexts;

    private AdListener listener;
    private String[] texts;

    public NativeAd(Context context, String placementId) {
    }

    /** Title, social context, body and call to action of the ads that load next; null: no fill. */
    public static void setTestFill(String... texts) {
        testTexts = texts;
    }

    /**
     * Draws nothing into the view, unlike the SDK, which loads the image.
     */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final String[] fill = testTexts;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                texts = fill;
                if (listener == null) {
                    return;
                }
                if (fill != null) {
                    listener.onAdLoaded(NativeAd.this);
                } else {
                    listener.onError(NativeAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public String getAdTitle() {
        return texts[0];
    }

    public String getAdSocialContext() {
        return texts[1];
    }

    public String getAdBody() {
        return texts[2];
    }

    public String getAdCallToAction() {
        return texts[3];
    }

    public Image getAdIcon() {
        return new Image();
    }

    /**
     * No click handling, unlike the SDK.
     */
    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }

    public static class Image {
    }
}
