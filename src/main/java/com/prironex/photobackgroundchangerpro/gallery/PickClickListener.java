/*
 * Grid listener that returns the tapped file path with RESULT_OK as a one-element "pathlist"
 * array, then closes the picker.
 */
package com.prironex.photobackgroundchangerpro.gallery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Returns the tapped image's path to the caller.
 */
class PickClickListener implements AdapterView.OnItemClickListener {
	final PickerScreen picker;

	PickClickListener(PickerScreen pickerScreen) {
		this.picker = pickerScreen;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The path is wrapped in an array, so a caller reads a String[] and takes index 0.
		picker.setResult(Activity.RESULT_OK, new Intent().putExtra("pathlist", new String[] { picker.paths.get(position) }));
		picker.finish();
	}
}
