/*
 * Renders the text preview to a bitmap, saves it in the background and returns the saved path to
 * the caller. saved is reset in onPreExecute, set from TextImageSaver.saveBitmap on the worker,
 * and read in onSaveDone. On success the result intent carries TextImageSaver.savedPath under
 * text_path and the screen closes. On failure a toast appears.
 */
package com.prironex.photobackgroundchangerpro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.prironex.photobackgroundchangerpro.utility.TextImageSaver;

class SaveTextTask extends AsyncTask<Void, Void, Void>{
	private boolean saved;
	final TextOnPhoto screen;
	final ProgressDialog progressDialog;
	

	SaveTextTask(TextOnPhoto textOnPhoto,ProgressDialog progressDialog) {
		this.screen = textOnPhoto;
		this.progressDialog = progressDialog;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return saveTextImage(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		onSaveDone(result);
	}

	@Override
	protected void onPreExecute() {
		// Reset before each run so a previous result cannot carry over.
		saved=false;
		
		progressDialog.show();
		super.onPreExecute();
	}
	
	protected Void saveTextImage(Void... params){
		
		if(screen.getPreviewBitmap()!=null){
			// getPreviewBitmap creates and draws a new bitmap on every call, so the saved image
			// and the width and height passed with it come from separate renders of the same view.
			saved=TextImageSaver.saveBitmap(screen.getPreviewBitmap(), screen.getPreviewBitmap().getWidth(), screen.getPreviewBitmap().getHeight(), System.currentTimeMillis()+"");
		}
		
		return null;
	}
	protected void onSaveDone(Void result){
		
		if(progressDialog!=null && progressDialog.isShowing())progressDialog.dismiss();
		
		if(saved) {
			Intent intent=new Intent();
			intent.putExtra("text_path", TextImageSaver.savedPath);
			screen.setResult(Activity.RESULT_OK,intent);
			screen.finish();
			screen.showAdIfReady();
		}else Toast.makeText(screen.getApplicationContext(), "Unable to Save...", Toast.LENGTH_LONG).show();
		
		super.onPostExecute(result);
	}
}
