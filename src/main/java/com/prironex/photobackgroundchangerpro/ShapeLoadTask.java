/*
 * Loads the photo for the shape cropper in the background, decoded and scaled against the
 * cropper's screen size, behind a non-cancelable dialog. On success it decodes the shape at
 * ImageStore.selectedShape into shapeView, gives shapeView the photo and redraws. A failed or null
 * load finishes the cropper.
 */
package com.prironex.photobackgroundchangerpro;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.prironex.photobackgroundchangerpro.utility.ImageStore;

class ShapeLoadTask extends AsyncTask<String, Void, Bitmap>{
	ProgressDialog progressDialog;
	final ScreeShapeCropper cropper;

	ShapeLoadTask(ScreeShapeCropper screeShapeCropper) {

		this.cropper = screeShapeCropper;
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
		progressDialog=new ProgressDialog(cropper);
		progressDialog.setMessage("Loading Image...");
		progressDialog.setCancelable(false);
		progressDialog.show();

	}

	/**
	 * params[0] is the file path. Exceptions, including a missing argument, become a null result.
	 */
	protected Bitmap loadBitmap(String... params){

		try {
			return ImageStore.decodeScaled(params[0], cropper.screenWidth, cropper.screenHeight);
		} catch (Exception e) {
			e.printStackTrace();

		}
		return null;

	}


	protected void onBitmapLoaded(Bitmap loadedImage){

		if(progressDialog!=null && progressDialog.isShowing())progressDialog.dismiss();

		if(loadedImage!=null){
			// The mask is reset to the currently selected shape each time a photo arrives, before
			// the photo itself is set.
			cropper.shapeView.setShapeBitmap(BitmapFactory.decodeResource(cropper.getResources(), ImageStore.shapeResources[ImageStore.selectedShape]));
			if(loadedImage!=null){

				cropper.shapeView.setPhotoBitmap(loadedImage);
				cropper.shapeView.invalidate();
			}
		}else cropper.finish();

	
	}

}
