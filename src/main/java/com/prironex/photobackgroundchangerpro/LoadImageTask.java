/*
 * Decodes an image file for the paste screen in the background, scaled against the screen's width
 * and height, behind a non-cancelable dialog. On success the bitmap becomes pastedBitmap, the
 * static sharedBitmap and the canvas background, followed by a hint toast. A failed or null decode
 * finishes the screen.
 */
package com.prironex.photobackgroundchangerpro;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.prironex.photobackgroundchangerpro.utility.ImageStore;

class LoadImageTask extends AsyncTask<String, Void, Bitmap>{
	final ScreenPhotoPaste screen;
	ProgressDialog progressDialog;
	

	LoadImageTask(ScreenPhotoPaste screenPhotoPaste) {

		this.screen = screenPhotoPaste;
	}

	@Override
	protected Bitmap doInBackground(String... params) {

		return loadBitmap(params);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {

		onBitmapLoaded(bitmap);

	}

	@Override
	protected void onPreExecute() {
		progressDialog=new ProgressDialog(screen);
		progressDialog.setMessage("Loading Image...");
		progressDialog.setCancelable(false);
		progressDialog.show();

	}

	/**
	 * The first argument is the file path. Any exception, including a call with no arguments, is
	 * caught and turned into a null result.
	 */
	protected Bitmap loadBitmap(String... params){

		try {
			return ImageStore.decodeScaled(params[0], screen.screenWidth, screen.screenHeight);
		} catch (Exception e) {
			e.printStackTrace();

		}
		return null;

	}


	protected void onBitmapLoaded(Bitmap loadedImage){

		// The null and isShowing checks let this run safely even if the dialog was never shown.
		if(progressDialog!=null && progressDialog.isShowing())progressDialog.dismiss();

		if(loadedImage!=null){
			screen.pastedBitmap=loadedImage;
			screen.sharedBitmap=loadedImage;
			screen.canvasView.setBGBitmap(loadedImage);
			screen.canvasView.invalidate();
			Toast.makeText(screen, "Use Remove Button to perform operation on inserted image...", Toast.LENGTH_LONG).show();
		}else screen.finish();

	}

}
