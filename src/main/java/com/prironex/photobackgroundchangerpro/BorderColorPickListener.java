package com.prironex.photobackgroundchangerpro;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Picker callback for the frame colour; the colour is kept as the picker's next start value.
 */
class BorderColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final ScreenBorderMaker screen;

	BorderColorPickListener(ScreenBorderMaker screenBorderMaker) {
		this.screen = screenBorderMaker;
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		screen.selectedColor = color;
		screen.borderView.setColor(color);
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}
}
