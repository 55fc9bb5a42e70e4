/*
 * Slider listener that uses the raw progress as the preview's text size. TextView.setTextSize
 * takes scaled pixels, so progress 20 means 20sp.
 */
package com.prironex.photobackgroundchangerpro;

import android.widget.SeekBar;

/**
 * Sets the preview's text size from the slider.
 */
class FontSizeChangeListener extends SeekProgressListener {
	final TextOnPhoto screen;

	FontSizeChangeListener(TextOnPhoto textOnPhoto) {
		this.screen = textOnPhoto;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		screen.previewText.setTextSize(progress);
	}
}
