/*
 * Click handler that closes its dialog, puts the cropper view's cut-out into the static ImageStore
 * slot and starts the border maker screen from the cropper.
 */
package com.prironex.photobackgroundchangerpro;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.prironex.photobackgroundchangerpro.utility.ImageStore;

/**
 * Edit in the action dialog: opens the border maker on the cut-out.
 */
class ActionEditClickListener implements View.OnClickListener {
	final ScreenCropper cropper;
	final Dialog dialog;

	ActionEditClickListener(ScreenCropper screenCropper, Dialog dialog) {
		this.cropper = screenCropper;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Border_Maker_View draws from this static slot, so it has to be set before the border
		// maker screen starts.
		ImageStore.loadedBitmap = cropper.cropView.getCroppedBitmap();
		cropper.startActivity(new Intent(cropper, ScreenBorderMaker.class));
	}
}
