// Stand-in of the ad service (not rebuilt): the ad listener.
package com.google.android.gms.ads;

/**
 * Has only onAdLoaded, unlike the library's AdListener, which also has onAdFailedToLoad,
 * onAdOpened and onAdClosed.
 */
public abstract class AdListener {
    /** The ad has loaded. */
    public void onAdLoaded() {
    }
}
