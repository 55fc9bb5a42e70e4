/*
 * Shape menu: each button stores a shape number in the static ImageStore.shapeType (1 free hand, 2
 * rectangle, 3 circle). It then opens ScreenCropper with this screen's intent data and finishes
 * itself.
 */
package com.prironex.photobackgroundchangerpro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.prironex.photobackgroundchangerpro.utility.ImageStore;

/**
 * Chooses the crop shape, then opens the cropper on the same image.
 */
public class ScreenShapeType extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.screen_shape_type);
	}

	public void freeHand(View v) {
		openCropper(1);
	}

	public void rectangle(View v) {
		openCropper(2);
	}

	public void circle(View v) {
		openCropper(3);
	}

	private void openCropper(int shapeType) {
		// FreeHandCropperView and Border_Maker_View read this static value, so it is set before
		// the cropper starts.
		ImageStore.shapeType = shapeType;
		Intent intent = new Intent(this, ScreenCropper.class);
		intent.setData(getIntent().getData());
		startActivity(intent);
		finish();
	}
}
