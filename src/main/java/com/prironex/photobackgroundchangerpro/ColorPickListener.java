/*
 * Keeps the colour confirmed in the picker as the screen's initialColor and sets it as the canvas
 * drawing colour, then redraws. Cancelling changes nothing.
 */
package com.prironex.photobackgroundchangerpro;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener{
	final ScreenPhotoPaste screen;

	ColorPickListener(ScreenPhotoPaste screenPhotoPaste) {

		this.screen = screenPhotoPaste;
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		screen.initialColor=color;
		screen.canvasView.setdarwcolor(color);
		screen.canvasView.invalidate();

	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
		
		
	}
}
