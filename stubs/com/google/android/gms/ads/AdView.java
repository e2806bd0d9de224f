/*
 * Stand-in for the ad service's banner AdView (Google Mobile Ads), which this build does not
 * ship: an empty view that the game shows and hides; no ad is fetched or drawn.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
    }
}
