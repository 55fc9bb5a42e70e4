package com.prironex.photobackgroundchangerpro.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.widget.GridView;
import android.widget.Toast;

import com.prironex.photobackgroundchangerpro.R;
import com.prironex.photobackgroundchangerpro.utility.ImageGridAdapter;

import java.util.ArrayList;

/**
 * Grid of the image files in the device's Pictures and DCIM folders; a tap returns that file's path
 * as "pathlist".
 */
public class PickerScreen extends Activity {
	/**
	 * Shared with the adapter and the click listener, so grid position i is path i.
	 */
	final ArrayList<String> paths = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.screen_grid);
		// Pictures files come first, then DCIM; a missing or unreadable folder adds nothing, since
		// findImages stops when listFiles returns null.
		ImageGridAdapter.findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), paths);
		ImageGridAdapter.findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), paths);
		// An empty list still shows an empty grid after the toast.
		if (paths.isEmpty()) Toast.makeText(this, "No images found...", Toast.LENGTH_SHORT).show();
		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(new ImageGridAdapter(this, paths, "file://"));
		grid.setOnItemClickListener(new PickClickListener(this));
	}
}
