/*
 * Slider listener that passes each progress value to the border view as the corner radius of the
 * rounded frame; the view rebuilds its framed bitmap on each change.
 */
package com.prironex.photobackgroundchangerpro;

import android.widget.SeekBar;

/**
 * Sets the frame's corner radius.
 */
class BorderCornerSeekListener extends SeekProgressListener {
	final ScreenBorderMaker screen;

	BorderCornerSeekListener(ScreenBorderMaker screenBorderMaker) {
		this.screen = screenBorderMaker;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		screen.borderView.setCorner(progress);
	}
}
