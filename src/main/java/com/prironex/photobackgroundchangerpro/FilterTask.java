/*
 * Builds one filter thumbnail. The plain thumbnail is shown as a placeholder, the filter at
 * filterIndex is applied to activity.thumbnailBitmap in the background, and the result replaces
 * the placeholder in the given ImageView.
 */
package com.prironex.photobackgroundchangerpro;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

class FilterTask extends AsyncTask<Void, Void, Bitmap>{
	final BG_Filter_Activity activity;
	final ImageView imageView;
	final int filterIndex;

	FilterTask(BG_Filter_Activity activity, ImageView imageView,
			int filterIndex) {
		this.activity = activity;
		this.imageView = imageView;
		this.filterIndex = filterIndex;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return applyFilter(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		showFiltered(result);
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before the work starts, so the view shows the unfiltered thumbnail
		// while filtering runs.
		imageView.setImageBitmap(activity.thumbnailBitmap);
	}

	protected Bitmap applyFilter(Void... params){
		return activity.getFilteredBitmap(filterIndex, activity.thumbnailBitmap);
	}
	protected void showFiltered(Bitmap bitmap){
		imageView.setImageBitmap(bitmap);
	}
}
