/*
 * Mirrors the edit box into the preview. After every change the preview is replaced with the
 * input's full current text, so the two stay identical.
 */
package com.prironex.photobackgroundchangerpro;

import android.text.Editable;
import android.text.TextWatcher;

class TextSyncWatcher implements TextWatcher{
	final TextOnPhoto screen;

	TextSyncWatcher(TextOnPhoto textOnPhoto) {
		this.screen = textOnPhoto;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		

	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

		
	}

	@Override
	public void afterTextChanged(Editable s) {
		
		screen.previewText.setText(screen.inputText.getText());
	}
}
