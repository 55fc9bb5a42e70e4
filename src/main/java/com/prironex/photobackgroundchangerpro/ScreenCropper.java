/*
 * Freehand cropping screen: the image named by the launching intent's data Uri is resolved to a
 * file path and loaded by CropLoadTask. A blend seek bar, starting at 50, feeds
 * CropBlendSeekListener. Saving runs CropSaveDialogTask with a progress dialog. showActionDialog
 * offers an edit or done choice, and saveCroppedImage passes the view's cropped bitmap to
 * SaveCropTask.
 */
package com.prironex.photobackgroundchangerpro;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prironex.photobackgroundchangerpro.utility.FreeHandCropperView;
import com.prironex.photobackgroundchangerpro.utility.ImageStore;

public class ScreenCropper extends Activity {

	FreeHandCropperView cropView;
	private String filePath;
	private SeekBar blendSeekBar;
	int screenWidth, screenHeight;
	private InterstitialAdHelper adManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.screen_cropper);
		
		adManager = new InterstitialAdHelper(this);
        adManager.loadAd();
		
		Display display = getWindowManager().getDefaultDisplay(); 
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		
		blendSeekBar = (SeekBar) findViewById(R.id.seekbarblend);
		cropView = (FreeHandCropperView) findViewById(R.id.freehandcropper);
		
		Intent intent = getIntent();
		Uri data = intent.getData();

		// Without a data Uri, no load task is started.
		if (data != null) {
			filePath = ImageStore.resolvePath(this, data);
			loadImage(filePath);
		}
		
		// Progress is set before the listener is attached, so the starting value of 50 does not
		// reach CropBlendSeekListener.
		blendSeekBar.setProgress(50);
		blendSeekBar.setOnSeekBarChangeListener(new CropBlendSeekListener(this));
	}

	final void showAdIfReady() {
		// Show ad, if it is ready
		if (adManager.isAdLoaded()) {
			adManager.showAd();			
		}
	}
	
	private void loadImage(String path) {
		CropLoadTask imageLoadTask = new CropLoadTask(this);
		imageLoadTask.execute(path);
	}
	
	public void resetbuttonclick(View v) {
		cropView.reset();
	}

	public void savebuttonclick(View view) {
		ProgressDialog pd = new ProgressDialog(this);
		pd.setMessage("Cropping Image...");
		pd.setCancelable(false);
		CropSaveDialogTask cropSaveDialogTask = new CropSaveDialogTask(this, pd);
		cropSaveDialogTask.execute();
	}

	/**
	 * Because the dialog is not cancelable, back and outside touches do not dismiss it, leaving
	 * the edit and done choices. Both listeners receive the dialog itself along with this
	 * activity.
	 */
	public void showActionDialog() {
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_action_chooser);
		dialog.setCancelable(false);

		TextView tvEdit = (TextView) dialog.findViewById(R.id.dialog_edit);
		TextView tvDone = (TextView) dialog.findViewById(R.id.dialog_done);

		tvEdit.setOnClickListener(new ActionEditClickListener(this, dialog));
		tvDone.setOnClickListener(new ActionDoneClickListener(this, dialog));

		dialog.show();
	}

	public void saveCroppedImage() {
		
		Bitmap newbitmap = cropView.getCroppedBitmap();
		ProgressDialog pd = new ProgressDialog(this);
		pd.setMessage("Saving Changes...");
		pd.setCancelable(false);
		SaveCropTask saveTask = new SaveCropTask(this, pd, newbitmap);
		saveTask.execute();
	}

	@Override
    public void onBackPressed() {
		// The shared ImageStore.loadedBitmap is handed to releaseBitmap before the activity
		// finishes and any ready ad is shown.
		ImageStore.releaseBitmap(ImageStore.loadedBitmap);
        super.onBackPressed();
    	showAdIfReady();
    }
}
