/*
 * Adds a border to the photo held in ImageStore.loadedBitmap, using three seek bars for size,
 * feather and corner plus a color picker. Only one seek bar is shown at a time: each toolbar
 * handler toggles its own bar and hides the other two. The size control is the only one that
 * switches the view into feather mode. ImageStore.shapeType decides which labels appear, and
 * saving hands the view's blurred result to BorderSaveTask with a progress dialog.
 */
package com.prironex.photobackgroundchangerpro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.Toast;

import com.prironex.photobackgroundchangerpro.utility.ImageStore;

public class ScreenBorderMaker extends Activity {
    Border_Maker_View borderView;
	private Bitmap photo;
	int selectedColor = Color.WHITE;
	private SeekBar brushSizeSeekBar,blurSeekBar,cornerSeekBar;
	private InterstitialAdHelper adManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.screen_border_maker);
		
		if (ImageStore.loadedBitmap == null) {
			Toast.makeText(this, "Unable to load image...", Toast.LENGTH_SHORT).show();
			finish();
		}
				
		adManager = new InterstitialAdHelper(this);
        adManager.loadAd();
		
		brushSizeSeekBar=(SeekBar)findViewById(R.id.seekbarBrushSize);
		blurSeekBar=(SeekBar)findViewById(R.id.seekbarblur);
		cornerSeekBar = (SeekBar)findViewById(R.id.seekbarcorner);
		borderView = (Border_Maker_View)findViewById(R.id.blendview);
				
		// Shape type 1 hides both the border and corner labels, type 3 hides only the corner
		// label, and type 2 keeps all of them.
		if(ImageStore.shapeType==1){
			findViewById(R.id.tvborder).setVisibility(View.GONE);
			findViewById(R.id.tvcorner).setVisibility(View.GONE);
		}else if(ImageStore.shapeType==3){
			findViewById(R.id.tvcorner).setVisibility(View.GONE);
		}else if(ImageStore.shapeType==2){
		
		}
		
		borderView.invalidate();
		// Each bar's starting progress is set before its listener is attached, so these starting
		// values never reach the listeners. setblurradius(20) applies the size value to the view
		// directly so it matches the bar.
		brushSizeSeekBar.setProgress(20);
		brushSizeSeekBar.setOnSeekBarChangeListener(new BorderBlurSeekListener(this));
		
		blurSeekBar.setProgress(30);
		blurSeekBar.setOnSeekBarChangeListener(new BorderFeatherSeekListener(this));
		
		cornerSeekBar.setProgress(20);
		cornerSeekBar.setOnSeekBarChangeListener(new BorderCornerSeekListener(this));

		borderView.setblurradius(20);
	}
	
	public void color(View v)
	{
		pickColor();
	}
	/**
	 * The corner and feather handlers both leave feather mode off; only sizeClick turns it on.
	 */
	public void corner(View v)
	{
		borderView.setFeatherMode(false);
		// isShown is the toggle test, so a bar that another control has hidden becomes visible
		// again on the next tap.
		if(cornerSeekBar.isShown()){
			cornerSeekBar.setVisibility(View.GONE);
		}else{
			cornerSeekBar.setVisibility(View.VISIBLE);
		}
		blurSeekBar.setVisibility(View.GONE);
		brushSizeSeekBar.setVisibility(View.GONE);
		

	}
	public void feather(View v)
	{
		borderView.setFeatherMode(false);
		if(blurSeekBar.isShown()){
			
			blurSeekBar.setVisibility(View.GONE);
		}else{
			
			blurSeekBar.setVisibility(View.VISIBLE);
		}
		brushSizeSeekBar.setVisibility(View.GONE);
		cornerSeekBar.setVisibility(View.GONE);
	}
	
	final void showAdIfReady() {
		// Show ad, if it is ready
		if (adManager.isAdLoaded()) {
			adManager.showAd();			
		}
	}
	
	public void pickColor(){
		BorderColorPickListener listener = new BorderColorPickListener(this);
		// The picker starts from selectedColor, which is opaque white until a color is chosen.
		yuku.ambilwarna.AmbilWarnaDialog dialog = new yuku.ambilwarna.AmbilWarnaDialog(this, selectedColor, listener );
		dialog.show();
    }
	
	/**
	 * The bordered bitmap is read from the view in this click handler and passed to
	 * BorderSaveTask, which runs with a progress dialog that cannot be cancelled.
	 */
	public void onSave(View v) {
		Bitmap newbitmap = borderView.getBluredPhoto();
		ProgressDialog pd = new ProgressDialog(this);
		pd.setMessage("Saving Changes...");
		pd.setCancelable(false);
		BorderSaveTask saveTask = new BorderSaveTask(this, pd, newbitmap);
		saveTask.execute();
	}
	
	public void sizeClick(View v) {
		borderView.setFeatherMode(true);
		if(brushSizeSeekBar.isShown()){
			
			brushSizeSeekBar.setVisibility(View.GONE);
		}else{
			brushSizeSeekBar.setVisibility(View.VISIBLE);
		}
		blurSeekBar.setVisibility(View.GONE);
		cornerSeekBar.setVisibility(View.GONE);
	}

	@Override
    public void onBackPressed() {
        super.onBackPressed();
    	showAdIfReady();
    }
	@Override
	protected void onDestroy() {
		// The photo field and the border view's resources are released before the superclass
		// teardown runs.
		ImageStore.releaseBitmap(photo);
		
		borderView.releaseResources();
		super.onDestroy();
	}
}
