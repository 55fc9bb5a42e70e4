package com.prironex.photobackgroundchangerpro.bglist;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;

import com.prironex.photobackgroundchangerpro.R;
import com.prironex.photobackgroundchangerpro.utility.ImageGridAdapter;

import java.util.ArrayList;

/**
 * Grid of the bundled backgrounds; a tap opens the paste editor on that background.
 */
public class ScreenBGCategory extends Activity {
	/**
	 * Package-visible so the click listener can read it; the adapter holds the same list, so grid
	 * positions match list indexes.
	 */
	final ArrayList<String> backgrounds = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.screen_grid);
		// The order of this array is the order of the grid.
		for (int id : new int[] { R.drawable.bg_sky, R.drawable.bg_grass, R.drawable.bg_sunset, R.drawable.bg_night }) {
			backgrounds.add(String.valueOf(id));
		}
		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(new ImageGridAdapter(this, backgrounds, "drawable://"));
		grid.setOnItemClickListener(new BackgroundClickListener(this));
	}
}
