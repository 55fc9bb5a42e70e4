/*
 * Switches the cropper's mask to the tapped shape. The view's id indexes
 * ImageStore.shapeResources, whose drawable is decoded and set on shapeView before a redraw.
 */
package com.prironex.photobackgroundchangerpro;

import android.graphics.BitmapFactory;
import android.view.View;

import com.prironex.photobackgroundchangerpro.utility.ImageStore;

class ShapeClickListener implements View.OnClickListener{
	final ScreeShapeCropper cropper;

	ShapeClickListener(ScreeShapeCropper screeShapeCropper) {
		this.cropper = screeShapeCropper;
	}

	@Override
	public void onClick(View v) {
		cropper.shapeView.setShapeBitmap(BitmapFactory.decodeResource(cropper.getResources(), ImageStore.shapeResources[v.getId()]));
		cropper.shapeView.invalidate();
	}
}
