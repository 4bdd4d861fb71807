// Stand-in for the ad service's AdListener (the ad service is not served here): the stand-in never
// fills, so onAdLoaded is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
