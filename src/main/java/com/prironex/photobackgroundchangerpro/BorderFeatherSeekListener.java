/*
 * Slider listener that passes each progress value to the border view as the frame width in pixels
 * on each side; the view rebuilds its framed bitmap on each change.
 */
package com.prironex.photobackgroundchangerpro;

import android.widget.SeekBar;

/**
 * Sets the frame's width.
 */
class BorderFeatherSeekListener extends SeekProgressListener {
	final ScreenBorderMaker screen;

	BorderFeatherSeekListener(ScreenBorderMaker screenBorderMaker) {
		this.screen = screenBorderMaker;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		screen.borderView.setBorder(progress);
	}
}
