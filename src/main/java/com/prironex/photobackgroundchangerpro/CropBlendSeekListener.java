package com.prironex.photobackgroundchangerpro;

import android.widget.SeekBar;

/**
 * Sets how strongly the image outside the selection shows.
 */
class CropBlendSeekListener extends SeekProgressListener {
	final ScreenCropper cropper;

	CropBlendSeekListener(ScreenCropper screenCropper) {
		this.cropper = screenCropper;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		cropper.cropView.setBlend(progress);
	}
}
