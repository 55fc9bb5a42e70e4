/*
 * Passes every touch on the preview text to the screen's gesture detector, and reports the event
 * as handled whenever the detector does.
 */
package com.prironex.photobackgroundchangerpro;

import android.view.MotionEvent;
import android.view.View;

class TextTouchListener implements View.OnTouchListener{
	final TextOnPhoto screen;

	TextTouchListener(TextOnPhoto textOnPhoto) {
		this.screen = textOnPhoto;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return screen.gestureDetector.onTouchEvent(event);
	}
}
