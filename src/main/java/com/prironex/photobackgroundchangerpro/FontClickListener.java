package com.prironex.photobackgroundchangerpro;

import android.graphics.Typeface;
import android.view.View;

/**
 * Sets the preview font from the file whose index is the clicked view's id, and remembers that
 * index for the style buttons.
 */
class FontClickListener implements View.OnClickListener{
	final TextOnPhoto photo;

	FontClickListener(TextOnPhoto textOnPhoto) {
		this.photo = textOnPhoto;
	}

	@Override
	public void onClick(View v) {
		Typeface typeFace=Typeface.createFromFile(photo.fontFiles[v.getId()]);
		photo.previewText.setTypeface(typeFace);
		photo.selectedFontIndex=v.getId();
		
	}
}
