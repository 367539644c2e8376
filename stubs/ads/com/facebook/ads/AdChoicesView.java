/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), an ad service that can't be
 * had here: only the members the app calls. A plain view that shows nothing and, like the SDK's
 * AdChoices icon, measures itself as a small 20dp square.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }
}
