/*
 * Waits for the shape cropper's layout pass, then resolves the launching intent's data URI to a
 * file path and loads that image. With no URI, nothing is loaded.
 */
package com.prironex.photobackgroundchangerpro;

import android.net.Uri;
import android.view.ViewTreeObserver;

import com.prironex.photobackgroundchangerpro.utility.ImageStore;

class CropperLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
	final ScreeShapeCropper cropper;

	CropperLayoutListener(ScreeShapeCropper screeShapeCropper) {
		this.cropper = screeShapeCropper;
	}

	@Override
	public void onGlobalLayout() {
		
		// Unregisters first so later layout passes do not load the image again.
		cropper.shapeView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		
		Uri uri=cropper.getIntent().getData();
		if(uri!=null){
			cropper.filePath=ImageStore.resolvePath(cropper, uri);
			cropper.loadImage(cropper.filePath);
		}
	}
}
