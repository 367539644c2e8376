/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), an ad service that can't be
 * had here: only the members the app calls.
 */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
