/*
 * A TimerTask that acts when AndroidGame.showStat is raised. It moves to the activity's UI thread,
 * shows the interstitial ad if it has loaded, then replaces it with a new one that starts loading.
 * The flag is then cleared, so one request leads to one showing.
 */
package com.badlogic.androidgames.framework.impl;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.TimerTask;

class shedulershow extends TimerTask {
	Activity activity;
	shedulershow(Activity activity) {
		super();
		this.activity=activity;
	}
	 
    @Override
    public void run() {
        if(AndroidGame.showStat)
        {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                	if (AndroidGame.interstitial.isLoaded()) AndroidGame.interstitial.show();
                	AndroidGame.interstitial = new InterstitialAd(activity);
                    AndroidGame.interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                    AndroidGame.interstitial.loadAd(new AdRequest.Builder().build());
                }});
            AndroidGame.showStat=false;
        }
    }
}
