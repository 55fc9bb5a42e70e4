package com.prironex.photobackgroundchangerpro;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.SeekBar;

/**
 * Sets the preview's opacity, 0 to 255, on its text colour and background, so that the saved text
 * image shows it.
 */
class OpacityChangeListener extends SeekProgressListener {
	final TextOnPhoto screen;

	OpacityChangeListener(TextOnPhoto textOnPhoto) {
		this.screen = textOnPhoto;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		int color = screen.previewText.getCurrentTextColor();
		screen.previewText.setTextColor(Color.argb(progress, Color.red(color), Color.green(color), Color.blue(color)));
		Drawable background = screen.previewText.getBackground();
		if (background != null) background.setAlpha(progress);
	}
}
