/*
 * Applies the tapped font sample to the preview text. The view's id is its index into
 * screen.fontFiles and is saved as selectedFontIndex for the style buttons.
 */
package com.prironex.photobackgroundchangerpro;

import android.graphics.Typeface;
import android.view.View;

class FontClickListener implements View.OnClickListener{
	final TextOnPhoto screen;

	FontClickListener(TextOnPhoto textOnPhoto) {
		this.screen = textOnPhoto;
	}

	@Override
	public void onClick(View v) {
		Typeface typeFace=Typeface.createFromFile(screen.fontFiles[v.getId()]);
		screen.previewText.setTypeface(typeFace);
		screen.selectedFontIndex=v.getId();
		
	}
}
