package com.prironex.photobackgroundchangerpro;

import android.widget.SeekBar;

/**
 * Sets the preview's text size from the slider.
 */
class FontSizeChangeListener extends SeekProgressListener {
	final TextOnPhoto photo;

	FontSizeChangeListener(TextOnPhoto textOnPhoto) {
		this.photo = textOnPhoto;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		photo.previewText.setTextSize(progress);
	}
}
