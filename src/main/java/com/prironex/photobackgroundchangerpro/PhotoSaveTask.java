/*
 * Base save task: the given progress dialog is shown on the UI thread and the bitmap is written in
 * the background through MediaFiles. Afterwards the dialog is dismissed, a toast is shown, the
 * screen is finished and the subclass's showAd hook is called. The cropped flag picks the folder
 * through MediaFiles.folder.
 */
package com.prironex.photobackgroundchangerpro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.prironex.photobackgroundchangerpro.utility.MediaFiles;

/**
 * Saves a finished bitmap under a millisecond timestamp name into one of the two folders, then
 * finishes the screen and shows its ad.
 */
abstract class PhotoSaveTask extends AsyncTask<Void, Void, Void> {
	final Activity screen;
	final ProgressDialog progressDialog;
	final Bitmap bitmap;
	final boolean cropped;

	PhotoSaveTask(Activity screen, ProgressDialog progressDialog, Bitmap bitmap, boolean cropped) {
		this.screen = screen;
		this.progressDialog = progressDialog;
		this.bitmap = bitmap;
		this.cropped = cropped;
	}

	@Override
	protected void onPreExecute() {
		progressDialog.show();
	}

	@Override
	protected Void doInBackground(Void... params) {
		// The file name is the current time in milliseconds as text, and the width and height
		// passed are the bitmap's own.
		MediaFiles.save(bitmap, bitmap.getWidth(), bitmap.getHeight(), System.currentTimeMillis() + "", MediaFiles.folder(cropped));
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (progressDialog.isShowing()) progressDialog.dismiss();
		Toast.makeText(screen, "Photo Saved Successfully", Toast.LENGTH_LONG).show();
		screen.finish();
		// showAd is called after finish() has been requested on the screen.
		showAd();
	}

	abstract void showAd();
}
