/*
 * Receives Universal Image Loader callbacks while an image for the paste screen loads. A blocking
 * dialog appears when loading starts and is dismissed on failure or completion. A loaded bitmap
 * becomes the screen's shared, pasted and canvas background image, with a hint toast. A null
 * result closes the screen instead.
 */
package com.prironex.photobackgroundchangerpro;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadListener implements ImageLoadingListener{
	final ScreenPhotoPaste screen;
	private ProgressDialog progressDialog;

	ImageLoadListener(ScreenPhotoPaste screenPhotoPaste) {
		this.screen = screenPhotoPaste;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		progressDialog=new ProgressDialog(screen);
		progressDialog.setMessage("Loading Image...");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// The dialog is created in onLoadingStarted(). This assumes it was called before any result arrives.
		progressDialog.dismiss();
		Toast.makeText(screen, "Unable to load Image. Please check network setting.", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		progressDialog.dismiss();
		if(loadedImage!=null){

			// sharedBitmap is static and is read by the filter and text screens, so this image
			// becomes their source as well.
			screen.sharedBitmap=loadedImage;
			screen.pastedBitmap=loadedImage;
			screen.canvasView.setBGBitmap(loadedImage);
			screen.canvasView.invalidate();
			Toast.makeText(screen, "Use Remove Button to perform operation on inserted image...", Toast.LENGTH_LONG).show();
		}else screen.finish();
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		
		
	}
}
