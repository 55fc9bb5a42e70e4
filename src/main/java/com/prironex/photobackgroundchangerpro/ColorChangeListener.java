/*
 * Applies a picked colour to the preview text, as its text colour or its background according to
 * the screen's colorForText flag, and keeps it in selectedColor for the next picker.
 */
package com.prironex.photobackgroundchangerpro;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorChangeListener implements AmbilWarnaDialog.OnAmbilWarnaListener{
	final TextOnPhoto screen;

	ColorChangeListener(TextOnPhoto textOnPhoto) {
		this.screen = textOnPhoto;
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		if(screen.colorForText)screen.previewText.setTextColor(color);
		else screen.previewText.setBackgroundColor(color);
		screen.selectedColor=color;
		
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
		
	}
}
