/*
 * Ad listener attached by InterstitialAdHelper.loadAd. It holds the helper but adds nothing beyond
 * the default close handling.
 */
package com.prironex.photobackgroundchangerpro;

import com.google.android.gms.ads.AdListener;

class InterstitialListener extends AdListener{
	final InterstitialAdHelper helper;

	InterstitialListener(InterstitialAdHelper interstitialAdHelper) {

		this.helper = interstitialAdHelper;
	}
	
	@Override
    public void onAdLoaded() {
		
	
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

}
