/*
 * Screen for composing a text label over the shared pasted image and saving it as a picture.
 * onCreate fixes the orientation from the screen_orientation extra and loads an interstitial ad.
 * It also shows ScreenPhotoPaste.sharedBitmap, finishing if that is missing or recycled, and fills
 * the font strip from the system font directory. Helper listener classes edit previewText and the
 * state fields, and onClick toggles one tool panel at a time and applies styles. onSave starts
 * SaveTextTask, which renders previewText through getPreviewBitmap and returns the saved path.
 */
package com.prironex.photobackgroundchangerpro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import yuku.ambilwarna.AmbilWarnaDialog;

public class TextOnPhoto extends Activity{

	EditText inputText;
	TextView previewText;
	private ImageView imageView;
	private LinearLayout fontLayout;
	private LinearLayout colorLayout;
	private TextView strikeView;
	private TextView underlineView;
	private SeekBar fontSizeSeek;
	private SeekBar opacitySeek;
	private LinearLayout opacityLayout;
	private View stylesLayout;
	/**
	 * Starts as opaque white. ColorChangeListener overwrites it, and openColorPicker seeds each
	 * new dialog with it.
	 */
	int selectedColor=0xFFFFFFFF;
	/**
	 * true sends the picked colour to the text, false to its background. It starts false.
	 */
	boolean colorForText;
	/**
	 * Files listed from the system font directory. A sample's view id is its index here. Stays
	 * null if the directory cannot be listed.
	 */
	File[] fontFiles;
	/**
	 * Index into fontFiles of the current font. The bold, italic and normal buttons rebuild the
	 * typeface from it.
	 */
	int selectedFontIndex=0;
	/**
	 * TextTouchListener forwards touches on previewText to this detector.
	 */
	GestureDetector gestureDetector;
	private View fontStylesView;
	private boolean textMode;
	/**
	 * A new instance starts with this true, so onCreate fills the font strip. The finally block
	 * clears it whether or not loading succeeded.
	 */
	private boolean firstLoad=true;
	private boolean colorRequested;
	private InterstitialAdHelper adHelper;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// A true screen_orientation extra locks landscape. A missing or false extra locks
		// portrait.
		boolean isLandscape=getIntent().getBooleanExtra("screen_orientation", false);
		if(isLandscape)setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_text_on_photo);
		
		//Initialize and Load Interstitial Ad
		adHelper=new InterstitialAdHelper(this);
		adHelper.loadAd();
		
		textMode=getIntent().getBooleanExtra("text", false);
		previewText=(TextView)findViewById(R.id.tvpreview);
		imageView=(ImageView)findViewById(R.id.imageview_image);
		underlineView=(TextView)findViewById(R.id.tv_underline);
		fontLayout=(LinearLayout)findViewById(R.id.mygallery);
		strikeView=(TextView)findViewById(R.id.tv_strike);
		fontSizeSeek=(SeekBar)findViewById(R.id.seekbarfontsize);
		opacitySeek=(SeekBar)findViewById(R.id.seekbaropacity);
		inputText=(EditText)findViewById(R.id.editpreview);
		opacityLayout=(LinearLayout)findViewById(R.id.layout_opacity);
		colorLayout=(LinearLayout)findViewById(R.id.layout_color);
		fontStylesView=findViewById(R.id.view_font_styles);
		stylesLayout=findViewById(R.id.layout_styles);

		// loadBackground may call finish, but finish does not return early, so the rest of setup
		// still runs.
		loadBackground();
		if(firstLoad){
			try {
				// listFiles returns null for a directory it cannot read. The length check then
				// throws, and the catch shows a toast and leaves fontFiles null.
				fontFiles = new File("/system/fonts").listFiles();
				// Each file gets a sample whose id is its array index. For example, the third file
				// becomes id 2, which FontClickListener uses to find it.
				if(fontFiles.length>0)
					for(int i=0;i<fontFiles.length;i++)fontLayout.addView(createFontView(fontFiles[i],i));
			} catch (Exception e) {
				Toast.makeText(TextOnPhoto.this, "Unable to load fonts...", Toast.LENGTH_SHORT).show();
			}finally{
				firstLoad=false;
			}
		}

		// Set before the listener is attached, so this starting value does not reach
		// FontSizeChangeListener.
		fontSizeSeek.setProgress(30);
		fontSizeSeek.setOnSeekBarChangeListener(new FontSizeChangeListener(this));

		opacitySeek.setOnSeekBarChangeListener(new OpacityChangeListener(this));

		gestureDetector=new GestureDetector(this, new DoubleTapListener());
		previewText.setOnTouchListener(new TextTouchListener(this));
		inputText.addTextChangedListener(new TextSyncWatcher(this));
		// The underline and strike buttons draw their own labels in the style they apply.
		underlineView.setPaintFlags(  previewText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		strikeView.setPaintFlags( Paint.STRIKE_THRU_TEXT_FLAG );

		// TextSyncWatcher is already attached, so this also copies the text into previewText. The
		// next line sets the same text directly.
		inputText.setText(" Maplecrest "+new String(Character.toChars(0x1F61C)));
		previewText.setText(" Maplecrest "+new String(Character.toChars(0x1F61C)));

		//Initially Font Layout Will be open
		fontLayout.setVisibility(View.VISIBLE);

	}
	
	@Override
	public void onBackPressed() {
		// Marks the result as cancelled so the caller gets no text path, then closes the screen
		// and may show the ad.
		setResult(Activity.RESULT_CANCELED);
		super.onBackPressed();
		showAdIfReady();
	}
	
	/**
	 * Also called by SaveTextTask after a successful save has finished the screen.
	 */
	final void showAdIfReady(){
		if(adHelper.isAdLoaded())adHelper.showAd();
	}
	
	
/**
 * Builds one tappable "Aa" sample in the font from path. The id ties the view back to fontFiles.
 * If createFromFile throws, the caller's catch stops the loop and keeps the samples already added.
 */
private View createFontView(File path,int index) {
		
		TextView text = new TextView(getApplicationContext());
		text.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		text.setPadding(20, 20, 20, 20);
		text.setTextSize(30);
		text.setId(index);
		text.setTextColor(Color.RED);
		
		Typeface typeFace=Typeface.createFromFile(path);
		text.setTypeface(typeFace);
		text.setText("Aa");
		text.setOnClickListener(new FontClickListener(this));
		return text;
	}
	
	/**
	 * Dispatches on the clicked view's id. Colour buttons set colorForText before opening the
	 * picker. Style buttons rebuild the typeface from fontFiles[selectedFontIndex] and do nothing
	 * while fontFiles is null. Panel buttons hide the other panels and toggle their own.
	 */
	public void onClick(View v) {
		int id =v.getId();
		switch (id) {
		case R.id.tv_color:
			colorForText=true;
			openColorPicker();
			break;
		case R.id.tv_bgcolor:
			colorForText=false;
			openColorPicker();
			break;
		case R.id.tv_bold:
			// The two-argument setTypeface keeps the chosen font and applies a synthetic style
			// when the font has none.
			if(fontFiles!=null)previewText.setTypeface(Typeface.createFromFile(fontFiles[selectedFontIndex]),Typeface.BOLD);
			
			break;
		case R.id.tv_italic:
			if(fontFiles!=null)previewText.setTypeface(Typeface.createFromFile(fontFiles[selectedFontIndex]),Typeface.ITALIC);
			
			break;
		case R.id.tv_underline:
			// ORs the flag in, so the underline is added on top of any existing flags.
			previewText.setPaintFlags( previewText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			break;
		case R.id.tv_strike:
			// Replaces every paint flag with strike-through alone, which also drops any underline.
			previewText.setPaintFlags( Paint.STRIKE_THRU_TEXT_FLAG ); 
			break;
		case R.id.tv_bold_italic:
			if(fontFiles!=null)previewText.setTypeface(Typeface.createFromFile(fontFiles[selectedFontIndex]),Typeface.BOLD_ITALIC);
			break;
		case R.id.tv_normal:
			if(fontFiles!=null){
				previewText.setTypeface(Typeface.createFromFile(fontFiles[selectedFontIndex]),Typeface.NORMAL);
				// Typeface.NORMAL is 0, so this clears every paint flag and removes both underline
				// and strike.
				previewText.setPaintFlags(Typeface.NORMAL);
			}

			break;
		case R.id.tv_font:
			fontSizeSeek.setVisibility(View.GONE);
			colorLayout.setVisibility(View.GONE);
			stylesLayout.setVisibility(View.GONE);
			// isShown also requires every ancestor to be visible, so a hidden parent makes this
			// branch show the panel.
			if(fontLayout.isShown())fontLayout.setVisibility(View.GONE);
			else fontLayout.setVisibility(View.VISIBLE);

			break;
		case R.id.tv_size:
			colorLayout.setVisibility(View.GONE);
			stylesLayout.setVisibility(View.GONE);
			fontLayout.setVisibility(View.GONE);
			if(fontSizeSeek.isShown())fontSizeSeek.setVisibility(View.GONE);
			else fontSizeSeek.setVisibility(View.VISIBLE);

			break;
		case R.id.tv_color_option:

			fontSizeSeek.setVisibility(View.GONE);
			fontLayout.setVisibility(View.GONE);
			stylesLayout.setVisibility(View.GONE);
			if(colorLayout.isShown())colorLayout.setVisibility(View.GONE);
			else colorLayout.setVisibility(View.VISIBLE);

			break;
		case R.id.tv_style:

			fontSizeSeek.setVisibility(View.GONE);
			fontLayout.setVisibility(View.GONE);
			colorLayout.setVisibility(View.GONE);
			if(stylesLayout.isShown())stylesLayout.setVisibility(View.GONE);
			else stylesLayout.setVisibility(View.VISIBLE);
			
			break;

		case R.id.tv_done:
			// Leaves editing mode: shows the opacity row, hides the tool panels and style view,
			// and resets the opacity slider's progress to 255.
			opacityLayout.setVisibility(View.VISIBLE);
			fontStylesView.setVisibility(View.GONE);
			fontSizeSeek.setVisibility(View.GONE);
			colorLayout.setVisibility(View.GONE);
			opacitySeek.setProgress(255);
			stylesLayout.setVisibility(View.GONE);
		
			break;
		}

	}

	public void onSave(View v){

		// The dialog is only built here. SaveTextTask shows it before saving and dismisses it
		// afterwards.
		final ProgressDialog progressDialog=new ProgressDialog(this);
		progressDialog.setMessage("Saving Text...");
		progressDialog.setCancelable(false);
		new SaveTextTask(this,progressDialog).execute();
	}

	/**
	 * Draws previewText into a new ARGB_8888 bitmap of the view's current size.
	 * Bitmap.createBitmap throws when the width or height is 0, so this needs previewText to be
	 * laid out.
	 */
	public Bitmap getPreviewBitmap(){

		Bitmap bitmap=Bitmap.createBitmap(previewText.getWidth(), previewText.getHeight(),Bitmap.Config.ARGB_8888);

		if(!bitmap.isRecycled()){
			Canvas canvas=new Canvas(bitmap);
			previewText.draw(canvas);
		}else return null;

		return bitmap;
	}

	/**
	 * Shows the static sharedBitmap left by the paste screen. A null or recycled bitmap closes
	 * this screen instead.
	 */
	private void loadBackground(){


		if(ScreenPhotoPaste.sharedBitmap!=null && !ScreenPhotoPaste.sharedBitmap.isRecycled())
			imageView.setImageBitmap(ScreenPhotoPaste.sharedBitmap);
		else
			finish();

	
	}

	public void openColorPicker() {
		
		// Each call opens a new dialog seeded with selectedColor. ColorChangeListener then uses
		// colorForText to decide where the result goes.
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this,selectedColor, true, new ColorChangeListener(this));
		dialog.show();
	}
	/**
	 * Opens the picker without touching colorForText, so the colour goes to the last chosen
	 * target. If none was chosen yet, it goes to the background, since the flag starts false.
	 */
	public void drawcolor(View v){
		colorRequested=true;
		openColorPicker();
	}
	/**
	 * On a double tap, shows the font styles view again, hides previewText while keeping its
	 * space, and hides the opacity row. Returning true marks the gesture as handled.
	 */
	private class DoubleTapListener extends GestureDetector.SimpleOnGestureListener{
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			fontStylesView.setVisibility(View.VISIBLE);
			previewText.setVisibility(View.INVISIBLE);
			opacityLayout.setVisibility(View.GONE);
			
			return true;
		}
	}

}
