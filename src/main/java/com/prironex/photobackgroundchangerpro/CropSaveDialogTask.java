package com.prironex.photobackgroundchangerpro;

import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * Shows the progress dialog for the first save step, then asks whether to edit or save the crop.
 */
class CropSaveDialogTask extends AsyncTask<Void, Void, Void> {
	final ScreenCropper cropper;
	final ProgressDialog progressDialog;

	CropSaveDialogTask(ScreenCropper screenCropper, ProgressDialog progressDialog) {
		this.cropper = screenCropper;
		this.progressDialog = progressDialog;
	}

	@Override
	protected void onPreExecute() {
		progressDialog.show();
	}

	@Override
	protected Void doInBackground(Void... params) {
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (progressDialog.isShowing()) progressDialog.dismiss();
		cropper.showActionDialog();
	}
}
