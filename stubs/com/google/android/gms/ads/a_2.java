// Stand-in of the ad service (not rebuilt): the ad listener under the short name the app calls.
package com.google.android.gms.ads;

public abstract class a_2 {
    /** The ad has loaded. */
    public void d() {
    }
}
