/*
 * Saved-photo list: it collects the image files of one MediaFiles folder, chosen by the
 * "isCroppedPhotos" extra, and shows them in a grid with no click listener.
 */
package com.prironex.photobackgroundchangerpro.imagelist;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;
import android.widget.Toast;

import com.prironex.photobackgroundchangerpro.R;
import com.prironex.photobackgroundchangerpro.utility.ImageGridAdapter;
import com.prironex.photobackgroundchangerpro.utility.MediaFiles;

import java.util.ArrayList;

/**
 * Grid of the saved images: the Cropped folder when "isCroppedPhotos" is true, else Photos.
 */
public class ScreenPhotoList extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.screen_grid);
		ArrayList<String> paths = new ArrayList<String>();
		// A missing extra gives false, the Photos folder; subfolders are searched too, since
		// findImages recurses.
		ImageGridAdapter.findImages(MediaFiles.folder(getIntent().getBooleanExtra("isCroppedPhotos", false)), paths);
		if (paths.isEmpty()) Toast.makeText(this, "No saved photos yet...", Toast.LENGTH_SHORT).show();
		((GridView) findViewById(R.id.grid)).setAdapter(new ImageGridAdapter(this, paths, "file://"));
	}
}
