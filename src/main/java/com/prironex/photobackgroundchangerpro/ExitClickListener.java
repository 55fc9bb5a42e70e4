/*
 * When the dialog button is pressed, finishes the paste screen and then calls its maybeShowAd.
 */
package com.prironex.photobackgroundchangerpro;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener{
	final ScreenPhotoPaste screen;

	ExitClickListener(ScreenPhotoPaste screenPhotoPaste) {
		this.screen = screenPhotoPaste;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		screen.finish();
		screen.maybeShowAd();
	}
}
