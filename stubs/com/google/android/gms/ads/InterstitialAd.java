/*
 * Stand-in for the ad service's InterstitialAd (Google Mobile Ads), which this build does not
 * ship: no ad is fetched or drawn. A load makes it ready at once, and showing it uses it up, as
 * a shown interstitial is.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
