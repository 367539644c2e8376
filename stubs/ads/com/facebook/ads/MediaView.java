/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), an ad service that can't be
 * had here: only the members the app calls. A plain view that shows nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows no media, unlike the SDK.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
