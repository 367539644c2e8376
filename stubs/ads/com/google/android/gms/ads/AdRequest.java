/*
 * Stand-in for the AdMob SDK (com.google.android.gms.ads), an ad service that can't be had here:
 * only the members the app calls. A request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
