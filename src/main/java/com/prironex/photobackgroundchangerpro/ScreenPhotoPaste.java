/*
 * Paste editor activity. On create it loads an interstitial ad, then either hands the resolved
 * path of the intent's data URI to LoadImageTask or asks the image loader for the "background"
 * extra, with ImageLoadListener as the callback. The static sharedBitmap is the hand-off slot:
 * blur passes it to BlurTask, and BG_Filter_Activity reads and may replace it. The text and filter
 * screens are started for a result, and onActivityResult puts their output onto the CanvasView.
 * save renders the view itself into a file.
 */
package com.prironex.photobackgroundchangerpro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prironex.photobackgroundchangerpro.utility.CanvasView;
import com.prironex.photobackgroundchangerpro.utility.ImageStore;
import com.prironex.photobackgroundchangerpro.utility.MediaFiles;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Paste editor: the photo of the data URI, or the background of the "background" extra, becomes
 * the canvas background, to blur, filter, draw and put text on.
 */
public class ScreenPhotoPaste extends Activity {
	/**
	 * Request codes that onActivityResult uses to tell the text screen's result from the filter
	 * screen's.
	 */
	private static final int REQUEST_TEXT = 1, REQUEST_FILTER = 2;
	/**
	 * Static so BG_Filter_Activity can read and replace it without passing the bitmap in an
	 * intent; it outlives this activity instance.
	 */
	static Bitmap sharedBitmap;
	Bitmap pastedBitmap;
	CanvasView canvasView;
	int screenWidth, screenHeight;
	int defaultBlur = 10;
	/**
	 * Start colour offered by the colour picker dialog.
	 */
	int initialColor = Color.RED;
	private InterstitialAdHelper adManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.screen_photo_paste);

		adManager = new InterstitialAdHelper(this);
		adManager.loadAd();

		// Screen size in pixels, read once when the screen is created; this code does not refresh
		// it on rotation.
		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		canvasView = (CanvasView) findViewById(R.id.canvasview);

		Uri data = getIntent().getData();
		// A data URI wins over the "background" extra; only when the intent carries no data is the
		// extra's URI loaded.
		if (data != null) new LoadImageTask(this).execute(ImageStore.resolvePath(this, data));
		else ImageLoader.getInstance().loadImage(getIntent().getStringExtra("background"), new ImageLoadListener(this));
	}

	/**
	 * Shows the interstitial only once it has finished loading, so a call before then does
	 * nothing.
	 */
	final void maybeShowAd() {
		if (adManager.isAdLoaded()) adManager.showAd();
	}

	public void blur(View v) {
		// BlurTask receives the shared bitmap, not the drawn canvas with its strokes and text.
		new BlurTask(this).execute(sharedBitmap);
	}

	public void color(View v) {
		new AmbilWarnaDialog(this, initialColor, new ColorPickListener(this)).show();
	}

	public void text(View v) {
		startActivityForResult(new Intent(this, TextOnPhoto.class), REQUEST_TEXT);
	}

	public void filter(View v) {
		startActivityForResult(new Intent(this, BG_Filter_Activity.class), REQUEST_FILTER);
	}

	/**
	 * Saves the canvas as drawn into the Photos folder.
	 */
	public void save(View v) {
		// Renders the view at its current on-screen size, so the file holds the fitted background,
		// the strokes and the centred text exactly as shown, not at the source photo's resolution.
		Bitmap bitmap = Bitmap.createBitmap(canvasView.getWidth(), canvasView.getHeight(), Bitmap.Config.ARGB_8888);
		canvasView.draw(new Canvas(bitmap));
		// Unlike PhotoSaveTask, this writes on the UI thread; false picks the Photos folder.
		MediaFiles.save(bitmap, bitmap.getWidth(), bitmap.getHeight(), System.currentTimeMillis() + "", MediaFiles.folder(false));
		Toast.makeText(this, "Photo Saved Successfully", Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled screen, for example after Back, returns RESULT_CANCELED and data may be
		// null, so nothing below runs.
		if (resultCode != RESULT_OK) return;
		if (requestCode == REQUEST_TEXT) {
			// TextOnPhoto returns a file path in "text_path", and the decoded image replaces any
			// earlier text image; if decoding fails, the null clears it.
			canvasView.setTextBitmap(BitmapFactory.decodeFile(data.getStringExtra("text_path")));
		} else if (requestCode == REQUEST_FILTER) {
			// The filter screen has already written its result into sharedBitmap. setBGBitmap does
			// not invalidate, so the redraw is requested here.
			canvasView.setBGBitmap(sharedBitmap);
			canvasView.invalidate();
		}
	}

	@Override
	public void onBackPressed() {
		// Back does not leave at once: Yes goes to ExitClickListener, and No only closes the
		// dialog.
		new AlertDialog.Builder(this).setMessage("Do you want to exit?")
				.setPositiveButton("Yes", new ExitClickListener(this)).setNegativeButton("No", null).show();
	}
}
