/*
 * Lets the user pick a shape from a horizontal strip of thumbnails and fit a photo inside it, then
 * saves the shaped result. onCreate inflates the layout, records the screen size and starts
 * loading an interstitial ad. It then attaches a layout listener to the shape view and fills the
 * strip with one thumbnail per entry of ImageStore.thumbnailIds. Loading and saving are handed to
 * ShapeLoadTask and ShapeSaveTask; the activity supplies the path, the bitmap from the shape view
 * and a progress dialog.
 */
package com.prironex.photobackgroundchangerpro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Toast;

import com.prironex.photobackgroundchangerpro.utility.ImageStore;
import com.prironex.photobackgroundchangerpro.utility.ShapeCustomView;

public class ScreeShapeCropper extends Activity {
    
	ShapeCustomView shapeView;
	String filePath;
	private LinearLayout bgListLayout;
	int screenWidth, screenHeight;
	private InterstitialAdHelper adManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.screen_shape_cropper);
		
		Display display = getWindowManager().getDefaultDisplay(); 
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		
		adManager = new InterstitialAdHelper(this);
        adManager.loadAd();
		
		bgListLayout = (LinearLayout) findViewById(R.id.bglist);
	
		shapeView = (ShapeCustomView)findViewById(R.id.blendview);
		
		// The listener is registered here because the view has not been measured yet during
		// onCreate; a global layout callback fires once it has real dimensions.
		shapeView.getViewTreeObserver().addOnGlobalLayoutListener(
				new CropperLayoutListener(this));
		
		for (int index = 0; index < ImageStore.thumbnailIds.length; index++) {
			bgListLayout.addView(createThumbnailView(index));
		}
		
		Toast.makeText(this, "Adjust image inside the Shape. You can adjust image using pinch to zoom feature.", Toast.LENGTH_LONG).show();
	}
	
	
	/**
	 * Loading is handed to ShapeLoadTask, started with the path as its single parameter and given
	 * this activity.
	 */
	void loadImage(String path) {
		ShapeLoadTask shapeLoadTask = new ShapeLoadTask(this);
		shapeLoadTask.execute(path);
	}
	
	/**
	 * Each thumbnail is decoded at about 150x150, placed in a 150x150 ImageView and centred in a
	 * 180x180 cell, which leaves a margin between shapes in the strip.
	 */
	View createThumbnailView(int index) {
		
		Bitmap shapeBitmap = decodeSampledBitmap(index, 150, 150);
		
		LinearLayout layout = new LinearLayout(getApplicationContext());
		layout.setLayoutParams(new LayoutParams(180,
				180));
		layout.setGravity(Gravity.CENTER);

		ImageView imageView = new ImageView(getApplicationContext());
		imageView.setLayoutParams(new LayoutParams(150,
				150));

		imageView.setImageBitmap(shapeBitmap);
		// The view id carries the index into ImageStore.thumbnailIds for the shared click
		// listener.
		imageView.setId(index);
		imageView.setOnClickListener(new ShapeClickListener(this));
		layout.addView(imageView);
		
		return layout;
	}

	/**
	 * The same resource is decoded twice. The first pass, with inJustDecodeBounds, only fills
	 * outWidth and outHeight; the second decodes pixels at the chosen sample size.
	 */
	public Bitmap decodeSampledBitmap(int index, int reqWidth, int reqHeight) {

		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), ImageStore.thumbnailIds[index], options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;

		return BitmapFactory.decodeResource(getResources(),
				ImageStore.thumbnailIds[index], options);
	}
	
	/**
	 * Picks the down-sampling factor from the shorter side. For a 600x400 image and a 150x150
	 * target, width exceeds height, so the result is round(400/150) = 3. Any side over 1000
	 * replaces the computed factor with 2, so a 1200x800 image gets 2 rather than 5. An image
	 * already within the target keeps 1.
	 */
	public int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			if (width > height) {
				inSampleSize = Math.round((float) height / (float) reqHeight);
			} else {
				inSampleSize = Math.round((float) width / (float) reqWidth);
			}

		}

		if (height > 1000
				|| width > 1000) {
			inSampleSize = 2;
		}

		return inSampleSize;
	}
	
	/**
	 * The shaped bitmap is read from the view in this click handler and passed to ShapeSaveTask
	 * together with a progress dialog that cannot be cancelled.
	 */
	public void onSave(View v) {
		Bitmap shapebitmap = shapeView.getShapePhoto();
		ProgressDialog pd = new ProgressDialog(this);
		pd.setMessage("Saving Changes...");
		pd.setCancelable(false);
		ShapeSaveTask saveTask = new ShapeSaveTask(this, pd, shapebitmap);
		saveTask.execute();
	}
	
	@Override
    public void onBackPressed() {
        // The ad is requested only after the activity has begun finishing, and only if it has
        // finished loading.
        super.onBackPressed();
    	showAdIfReady();
    }
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
    }
	
	final void showAdIfReady() {
		// Show ad, if it is ready
		if (adManager.isAdLoaded()) {
			adManager.showAd();			
		}
	}
}
