package com.prironex.photobackgroundchangerpro;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.prironex.photobackgroundchangerpro.utility.ImageStore;

/**
 * Decodes the chosen photo scaled to the screen, then shows it in the crop view; the screen closes
 * when it is not an image.
 */
class CropLoadTask extends AsyncTask<String, Void, Bitmap> {
	ProgressDialog progressDialog;
	final ScreenCropper cropper;

	CropLoadTask(ScreenCropper screenCropper) {
		this.cropper = screenCropper;
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(cropper);
		progressDialog.setMessage("Loading Image...");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return ImageStore.decodeScaled(params[0], cropper.screenWidth, cropper.screenHeight);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (progressDialog.isShowing()) progressDialog.dismiss();
		if (bitmap != null) {
			ImageStore.loadedBitmap = bitmap;
			cropper.cropView.setImageBitmap(bitmap);
		} else cropper.finish();
	}
}
