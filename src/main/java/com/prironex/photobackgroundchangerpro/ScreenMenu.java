/*
 * Main menu that routes to the app's screens and shows an interstitial ad after each navigation
 * when one has loaded. Photo picks go through PickerScreen in single mode. onActivityResult reads
 * the first entry of the returned pathlist extra and opens the screen that matches the request
 * code: ScreenShapeType for add, ScreenPhotoPaste for paste and ScreeShapeCropper for shape. The
 * photo list and background category screens are started without expecting a result.
 */
package com.prironex.photobackgroundchangerpro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.prironex.photobackgroundchangerpro.bglist.ScreenBGCategory;
import com.prironex.photobackgroundchangerpro.gallery.PickerScreen;
import com.prironex.photobackgroundchangerpro.imagelist.ScreenPhotoList;

import java.io.File;

public class ScreenMenu extends Activity {
	/**
	 * Request codes let onActivityResult tell the three picker launches apart: 1001 for add, 1002
	 * for paste and 5000 for shape, while code 1 is handled separately.
	 */
	private final int REQUEST_ADD_PHOTO = 1001;
	private final int REQUEST_PASTE_PHOTO = 1002;
	private String pendingPath;
	/**
	 * A value of 1 sends a pending path to the cropper and 2 sends it to the paste screen. The
	 * field stays 0 until a menu action sets it.
	 */
	private int pickAction = 0;
	private InterstitialAdHelper adManager;
	private final int REQUEST_SHAPE_PHOTO = 5000;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.screen_menu);		
		
		adManager = new InterstitialAdHelper(this);
        adManager.loadAd();
	}
	
	public void onAddPhoto(View v) {
		pickAction = 1;
		Intent intent = new Intent(this, PickerScreen.class);
		intent.putExtra("isMultipleMode", false);
		startActivityForResult(intent, REQUEST_ADD_PHOTO);
		
		// Show ad, if it is loaded
		showAdIfReady();
	}
	
	private void showAdIfReady() {
		// Show ad, if it is ready
		if (adManager.isAdLoaded()) {
			adManager.showAd();			
		}
	}
	
	public void onShowPhoto(View v) {
		Intent intent = new Intent(this, ScreenPhotoList.class);
		intent.putExtra("isCroppedPhotos", false);
		startActivity(intent);
		
		// Show ad, if it is loaded
		showAdIfReady();
	}
	
	public void shape(View v) {
		Intent intent = new Intent(this, PickerScreen.class);
		intent.putExtra("isMultipleMode", false);
		startActivityForResult(intent,REQUEST_SHAPE_PHOTO );
		
		showAdIfReady();
	}
	public void onCroppedPhotosList(View v) {
		Intent intent = new Intent(this, ScreenPhotoList.class);
		intent.putExtra("isCroppedPhotos", true);
		startActivity(intent);
		
		// Show ad, if it is loaded
		showAdIfReady();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode) {
		// Request code 1 goes to handlePickedPath, which acts only when pendingPath has been set.
		case 1:
			handlePickedPath();
			break;
			
		case REQUEST_ADD_PHOTO:
			if (resultCode == Activity.RESULT_OK) {
				// Only the first path is used, which matches the single-selection mode requested
				// from PickerScreen.
				String[] pathList = data.getStringArrayExtra("pathlist");				
				Uri uri = Uri.parse(pathList[0]);
				if (uri != null) {
					Intent intent = new Intent(this, ScreenShapeType.class);
					intent.setData(uri);
					startActivity(intent);
				}					
			}
			break;
			
		case REQUEST_PASTE_PHOTO:
			if (resultCode == Activity.RESULT_OK) {
				String[] pathList = data.getStringArrayExtra("pathlist");
				Uri uri = Uri.parse(pathList[0]);
				if (uri != null) {
					Intent intent = new Intent(this, ScreenPhotoPaste.class);
					intent.setData(uri);
					startActivity(intent);
				}					
			}
			break;
		case REQUEST_SHAPE_PHOTO:
			if (resultCode == Activity.RESULT_OK) {
				String[] pathList = data.getStringArrayExtra("pathlist");				
				Uri uri = Uri.parse(pathList[0]);
				if (uri != null) {
					Intent intent = new Intent(this, ScreeShapeCropper.class);
					intent.setData(uri);
					startActivity(intent);
				}					
			}
			
		}

		// The superclass call runs after every case, including request codes that no case matches.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/*
	 * Launches next screen according to pickAction value, if
	 * pendingPath is not null
	 */
	private void handlePickedPath() {
		// pendingPath is cleared after launching, so a repeated result with code 1 does not open
		// the screen twice.
		if (pendingPath != null) {
			launchNextScreen();
			pendingPath = null;
		}
	}
	
	/*
	 * Launches appropriate screen, according to value of 
	 * pickAction
	 */
	private void launchNextScreen() {
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File file = new File(pendingPath);
		// The path becomes a file Uri that is set as the data of the next activity's intent. With
		// pickAction 1 that activity is ScreenCropper, with 2 it is ScreenPhotoPaste, and any
		// other value launches nothing.
		Uri contentUri = Uri.fromFile(file);
		mediaScanIntent.setData(contentUri);

		if (contentUri != null) {
			if (pickAction == 1) {
				Intent intent = new Intent(this, ScreenCropper.class);
				intent.setData(contentUri);
				startActivity(intent);
			} else if (pickAction == 2) {
				Intent intent = new Intent(this, ScreenPhotoPaste.class);
				intent.setData(contentUri);
				startActivity(intent);
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		showAdIfReady();
	}
	
	public void onBackground(View v) {
		// Records the paste action before opening the background categories.
		pickAction = 2;
		startActivity(new Intent(this, ScreenBGCategory.class));
		showAdIfReady();
	}
	
	public void onPastePhoto(View v) {
		pickAction = 2;
		final Intent intent = new Intent(this, PickerScreen.class);
		intent.putExtra("isMultipleMode", false);
		startActivityForResult(intent, REQUEST_PASTE_PHOTO);
		
		// Show ad, if it is loaded
		showAdIfReady();
	}
	
	public void more(View v)
	{
		// The market URI needs an installed app to handle it; if none does, startActivity throws
		// and a toast is shown instead.
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, 
					Uri.parse("market://search?q=pub:ExamplePublisher")));
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		} 
	}
}
