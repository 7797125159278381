package com.example.guominyizhuapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.example.guominyizhuapp.R;

public class LoadingDialog extends Dialog {
	private static LoadingDialog mInstance = null;
	private Context context;

	public LoadingDialog(Context context) {
		super(context, R.style.Theme_dialog);
		this.context = context;
		getWindow().setGravity(Gravity.CENTER);
		setContentView(R.layout.layout_dialog_loading);
		((Activity) context).getWindowManager();
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// A zero dim amount leaves the background undimmed even though FLAG_DIM_BEHIND is added.
		params.dimAmount = 0.0f;
		getWindow().setAttributes(params);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		// The user cannot cancel it, so the caller must always dismiss it.
		setCanceledOnTouchOutside(false);
		setCancelable(false);
	}

	/**
	 * The first instance is cached for good. Later calls ignore their context, so the dialog stays
	 * bound to the first Activity.
	 */
	public static LoadingDialog getInstance(Context context) {
		if(mInstance == null){
			if (mInstance == null) {
				mInstance = new LoadingDialog(context);
			}
		}
		return mInstance;
	}

}
