/*
 * Click handler that holds the cropper screen and the dialog it sits in; on a tap it closes the
 * dialog first, then asks the cropper to save the crop.
 */
package com.prironex.photobackgroundchangerpro;

import android.app.Dialog;
import android.view.View;

/**
 * Done in the action dialog: saves the crop.
 */
class ActionDoneClickListener implements View.OnClickListener {
	final ScreenCropper cropper;
	final Dialog dialog;

	ActionDoneClickListener(ScreenCropper screenCropper, Dialog dialog) {
		this.cropper = screenCropper;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		cropper.saveCroppedImage();
	}
}
