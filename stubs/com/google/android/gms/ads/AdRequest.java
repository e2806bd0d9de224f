/*
 * Stand-in for the ad service's AdRequest (Google Mobile Ads), which this build does not ship:
 * a request carries nothing, and nothing is sent anywhere.
 */
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
