/*
 * Slider listener that passes each progress value straight to the border view as its blur radius;
 * the view drops its cached framed bitmap and redraws on every change.
 */
package com.prironex.photobackgroundchangerpro;

import android.widget.SeekBar;

/**
 * Sets the feathered edge's blur radius.
 */
class BorderBlurSeekListener extends SeekProgressListener {
	final ScreenBorderMaker screen;

	BorderBlurSeekListener(ScreenBorderMaker screenBorderMaker) {
		this.screen = screenBorderMaker;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		screen.borderView.setblurradius(progress);
	}
}
