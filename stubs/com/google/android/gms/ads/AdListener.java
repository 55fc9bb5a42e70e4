// Stand-in for the ad service's listener (no ad network here): the two callbacks the app overrides, doing nothing.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
