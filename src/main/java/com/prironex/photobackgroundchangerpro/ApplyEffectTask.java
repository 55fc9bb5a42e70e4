/*
 * Runs one filter on the shared pasted bitmap off the UI thread and hands the result to the filter
 * screen. The clicked view's id selects the filter. The caller supplies the progress dialog:
 * onPreExecute shows it, and onEffectApplied dismisses it before storing and displaying the
 * bitmap.
 */
package com.prironex.photobackgroundchangerpro;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

class ApplyEffectTask extends AsyncTask<Void, Void, Bitmap>{
	final FilterClickListener clickListener;
	final ProgressDialog progressDialog;
	final View view;

	ApplyEffectTask(FilterClickListener filterClickListener,
			ProgressDialog progressDialog, View v) {
		this.clickListener = filterClickListener;
		this.progressDialog = progressDialog;
		this.view = v;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {

		return applyEffect(params);
	}

	

	@Override
	protected void onPostExecute(Bitmap result) {
		onEffectApplied(result);
	}



	@Override
	protected void onPreExecute() {
		progressDialog.show();
	}
	
	/**
	 * Runs on the worker thread and reads the static ScreenPhotoPaste.sharedBitmap, so that bitmap
	 * must be set before the task starts.
	 */
	protected Bitmap applyEffect(Void... params){
		
		return clickListener.activity.getFilteredBitmap(view.getId(),ScreenPhotoPaste.sharedBitmap);
	}
	/**
	 * Runs on the UI thread. The result replaces filteredBitmap and the displayed image even when
	 * it is null.
	 */
	protected void onEffectApplied(Bitmap bitmap){
		
		progressDialog.dismiss();
		clickListener.activity.filteredBitmap=bitmap;
		clickListener.activity.resultImageView.setImageBitmap(bitmap);
	}
}
