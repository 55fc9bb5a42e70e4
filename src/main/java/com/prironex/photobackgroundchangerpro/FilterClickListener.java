/*
 * Starts one ApplyEffectTask per click on a filter view and passes the clicked view, so its id
 * picks the filter. The non-cancelable dialog built here is shown and dismissed by the task.
 */
package com.prironex.photobackgroundchangerpro;

import android.app.ProgressDialog;
import android.view.View;

class FilterClickListener implements View.OnClickListener{
	final BG_Filter_Activity activity;

	FilterClickListener(BG_Filter_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		final ProgressDialog progressDialog=new ProgressDialog(activity);
		progressDialog.setMessage("Applying Effect...");
		progressDialog.setCancelable(false);
		new ApplyEffectTask(this,progressDialog,v).execute();
		
		
	}

}
