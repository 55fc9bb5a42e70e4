/*
 * Writes a cropped bitmap at its full width and height through MediaFiles.save, off the UI thread.
 * The caller's dialog is shown before the work and dismissed afterwards. Then a toast appears, the
 * cropper closes and showAdIfReady runs.
 */
package com.prironex.photobackgroundchangerpro;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.prironex.photobackgroundchangerpro.utility.MediaFiles;

/**
 * Saves the cropped bitmap under a millisecond timestamp name, then finishes the cropper screen.
 */
class SaveCropTask extends AsyncTask<Void, Void, Void>{
	final ScreenCropper cropper;
	final ProgressDialog progressDialog;
	final Bitmap bitmap;
	

	SaveCropTask(ScreenCropper screenCropper,
			ProgressDialog progressDialog, Bitmap bitmap) {

		this.cropper = screenCropper;
		this.progressDialog = progressDialog;
		this.bitmap = bitmap;
	}

	@Override
	protected Void doInBackground(Void... params) {

		return saveCroppedImage(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		finishCrop(result);


	}

	@Override
	protected void onPreExecute() {
		progressDialog.show();
		super.onPreExecute();
	}

	protected Void saveCroppedImage(Void... params){

		// A null bitmap writes nothing, but finishCrop still shows the same toast and closes the
		// screen.
		if(bitmap!=null){
			MediaFiles.save(bitmap, bitmap.getWidth(), bitmap.getHeight(), System.currentTimeMillis()+"");

		}
		return null;
	}
	protected void finishCrop(Void result){
		
		// Guards against a dialog that is already gone before dismissing it on the UI thread.
		if(progressDialog!=null && progressDialog.isShowing())progressDialog.dismiss();
		
		Toast.makeText(cropper, "Photo Cropped Successfully", Toast.LENGTH_LONG).show();
		cropper.finish();
		cropper.showAdIfReady();
		super.onPostExecute(result);
	}
}
