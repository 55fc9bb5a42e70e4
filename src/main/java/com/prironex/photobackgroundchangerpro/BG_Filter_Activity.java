/*
 * Filter screen that reads the paste editor's static shared bitmap and shows it full size. It then
 * adds one 150 px thumbnail per colour matrix in FILTERS, and each thumbnail gets a
 * FilterClickListener and its own FilterTask. getFilteredBitmap draws any source through one
 * matrix into a new ARGB bitmap. done copies filteredBitmap back into the shared slot when it is
 * set, and returns RESULT_OK so the editor reloads its background.
 */
package com.prironex.photobackgroundchangerpro;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Shows a strip of filtered thumbnails of the paste editor's photo; a tap filters the photo, Done
 * hands the result back.
 */
public class BG_Filter_Activity extends Activity {
	/**
	 * Colour matrices of the filters: grey, sepia, invert.
	 */
	static final float[][] FILTERS = {
			{ 0.33f, 0.59f, 0.11f, 0, 0, 0.33f, 0.59f, 0.11f, 0, 0, 0.33f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 1, 0 },
			{ 0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0 },
			{ -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0 } };
	ImageView resultImageView;
	Bitmap thumbnailBitmap, filteredBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bg_filter);
		Bitmap photo = ScreenPhotoPaste.sharedBitmap;
		if (photo == null) {
			Toast.makeText(this, "No image to filter...", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		resultImageView = (ImageView) findViewById(R.id.filter_result);
		resultImageView.setImageBitmap(photo);
		// The thumbnail is 120 px wide and keeps the photo's aspect ratio: a 1000×750 photo gives
		// 120×90. A 2000×10 photo would give 120*10/2000 = 0, so the height is held at a minimum
		// of 1.
		thumbnailBitmap = Bitmap.createScaledBitmap(photo, 120, Math.max(1, 120 * photo.getHeight() / photo.getWidth()), true);
		LinearLayout filterList = (LinearLayout) findViewById(R.id.filter_list);
		for (int index = 0; index < FILTERS.length; index++) {
			ImageView thumbnail = new ImageView(this);
			thumbnail.setLayoutParams(new LinearLayout.LayoutParams(150, 150));
			// Each thumbnail's view id is its index into FILTERS.
			thumbnail.setId(index);
			thumbnail.setOnClickListener(new FilterClickListener(this));
			filterList.addView(thumbnail);
			new FilterTask(this, thumbnail, index).execute();
		}
	}

	/**
	 * A new bitmap: source under filter number index.
	 */
	public Bitmap getFilteredBitmap(int index, Bitmap source) {
		Bitmap filtered = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		// Each row of the 4×5 matrix makes R, G, B or A as a weighted sum of the source channels
		// plus an offset. The grey rows 0.33/0.59/0.11 give all three colour channels the same
		// brightness, and the invert rows give 255 minus each channel.
		paint.setColorFilter(new ColorMatrixColorFilter(FILTERS[index]));
		new Canvas(filtered).drawBitmap(source, 0, 0, paint);
		return filtered;
	}

	public void done(View v) {
		// When no filter was chosen, the shared bitmap stays as it was, yet RESULT_OK is still
		// returned.
		if (filteredBitmap != null) ScreenPhotoPaste.sharedBitmap = filteredBitmap;
		setResult(RESULT_OK);
		finish();
	}
}
