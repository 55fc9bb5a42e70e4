package com.prironex.photobackgroundchangerpro;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

/**
 * Saves the photo cut to its shape into the Cropped folder.
 */
class ShapeSaveTask extends PhotoSaveTask {

	ShapeSaveTask(ScreeShapeCropper cropper, ProgressDialog progressDialog, Bitmap bitmap) {
		super(cropper, progressDialog, bitmap, true);
	}

	@Override
	void showAd() {
		((ScreeShapeCropper) screen).showAdIfReady();
	}
}
