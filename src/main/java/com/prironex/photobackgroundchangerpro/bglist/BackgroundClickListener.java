package com.prironex.photobackgroundchangerpro.bglist;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prironex.photobackgroundchangerpro.ScreenPhotoPaste;

/**
 * Opens the paste editor with the tapped background's image loader URI.
 */
class BackgroundClickListener implements AdapterView.OnItemClickListener {
	final ScreenBGCategory screen;

	BackgroundClickListener(ScreenBGCategory screenBGCategory) {
		this.screen = screenBGCategory;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes screen.backgrounds directly, so the grid must show the backgrounds
		// in that list's order, or a tap opens a different background.
		screen.startActivity(new Intent(screen, ScreenPhotoPaste.class).putExtra("background", "drawable://" + screen.backgrounds.get(position)));
	}
}
