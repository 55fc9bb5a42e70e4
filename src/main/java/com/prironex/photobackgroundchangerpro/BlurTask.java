/*
 * Blurs a bitmap in the background with the screen's defaultBlur strength and makes the result the
 * canvas background. onPreExecute builds and shows a non-cancelable dialog, blurBitmap runs
 * ImageStore.blur on the first argument, and onBlurred dismisses the dialog and repaints the
 * canvas.
 */
package com.prironex.photobackgroundchangerpro;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.prironex.photobackgroundchangerpro.utility.ImageStore;

class BlurTask extends AsyncTask<Bitmap, Void, Bitmap>{
	ProgressDialog progressDialog;
	final ScreenPhotoPaste screen;

	BlurTask(ScreenPhotoPaste screenPhotoPaste) {

		this.screen = screenPhotoPaste;
	}

	@Override
	protected Bitmap doInBackground(Bitmap... params) {

		return blurBitmap(params);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
        onBlurred(bitmap);
		



	}

	@Override
	protected void onPreExecute() {
		progressDialog =new ProgressDialog(screen);
		progressDialog.setMessage("Generating Blur Image...");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	/**
	 * Any exception becomes a null result, which leaves the background unchanged. That includes a
	 * call with no bitmap, where params[0] throws.
	 */
	protected Bitmap blurBitmap(Bitmap... params){

		try {
			return ImageStore.blur(params[0],screen.defaultBlur);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
		
	}
	protected void onBlurred(Bitmap bitmap){
		
		if(progressDialog!=null && progressDialog.isShowing())progressDialog.dismiss();
		
		if(bitmap!=null){
			screen.canvasView.setBGBitmap(bitmap);
			screen.canvasView.invalidate();
		}
	}
}
