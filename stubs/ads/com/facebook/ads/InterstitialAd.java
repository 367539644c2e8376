/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), an ad service that can't be
 * had here: only the members the app calls. The app declares one and never calls it.
 */
package com.facebook.ads;

public class InterstitialAd implements Ad {
}
