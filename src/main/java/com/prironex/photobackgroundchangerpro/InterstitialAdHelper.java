/*
 * Wraps one Google Mobile Ads interstitial for a screen. loadAd creates the ad with the unit id
 * from string resources, requests it and attaches an InterstitialListener. isAdLoaded and showAd
 * use the field that loadAd sets, so loadAd must run first.
 */
package com.prironex.photobackgroundchangerpro;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdHelper {

	private InterstitialAd  interstitialAd;
	
	private Context context;
	
	public InterstitialAdHelper(Context context){
		this.context=context;
	}
	public void loadAd(){
		interstitialAd=new InterstitialAd(context);
		interstitialAd.setAdUnitId(context.getString(R.string.interstitial_add_id));

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);

		interstitialAd.setAdListener(new InterstitialListener(this));
}
	public boolean isAdLoaded(){
		return interstitialAd.isLoaded();
	}

	public void showAd(){
		// Showing only when loaded makes calling this early a no-op.
		if (interstitialAd.isLoaded()) interstitialAd.show();
		
	}
}
