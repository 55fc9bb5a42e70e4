package com.prironex.photobackgroundchangerpro;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Applies the picked colour to the text or to its background, depending on colorForText. The
 * colour becomes the picker's next start value.
 */
class ColorChangeListener implements AmbilWarnaDialog.OnAmbilWarnaListener{
	final TextOnPhoto photo;

	ColorChangeListener(TextOnPhoto textOnPhoto) {
		this.photo = textOnPhoto;
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		if(photo.colorForText)photo.previewText.setTextColor(color);
		else photo.previewText.setBackgroundColor(color);
		photo.selectedColor=color;
		
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
		
	}
}
