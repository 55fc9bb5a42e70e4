package com.prironex.photobackgroundchangerpro;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

/**
 * Saves the framed photo into the Photos folder.
 */
class BorderSaveTask extends PhotoSaveTask {

	BorderSaveTask(ScreenBorderMaker screen, ProgressDialog progressDialog, Bitmap bitmap) {
		super(screen, progressDialog, bitmap, false);
	}

	@Override
	void showAd() {
		((ScreenBorderMaker) screen).showAdIfReady();
	}
}
