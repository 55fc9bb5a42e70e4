package com.prironex.photobackgroundchangerpro;

import android.widget.SeekBar;

/**
 * Base of the slider listeners, which act only on a change of value.
 */
abstract class SeekProgressListener implements SeekBar.OnSeekBarChangeListener {

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
