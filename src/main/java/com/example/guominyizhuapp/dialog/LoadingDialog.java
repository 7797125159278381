/*
 * Undimmed, non-cancelable progress dialog shared per context through getInstance. A cached
 * instance is reused only while the same context object is passed again, and the caller must
 * dismiss it.
 */
package com.example.guominyizhuapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.example.guominyizhuapp.R;

public class LoadingDialog extends Dialog {
	/**
	 * Holds the last dialog built, together with the context it was built for.
	 */
	private static LoadingDialog mInstance = null;
	private Context context;

	public LoadingDialog(Context context) {
		super(context, R.style.Theme_dialog);
		this.context = context;
		getWindow().setGravity(Gravity.CENTER);
		setContentView(R.layout.layout_dialog_loading);
		((Activity) context).getWindowManager();
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Dim amount zero with the dim flag set leaves the screen behind unshaded.
		params.dimAmount = 0.0f;
		getWindow().setAttributes(params);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		setCanceledOnTouchOutside(false);
		setCancelable(false);
	}

	/**
	 * The instance is cached for its Activity; a call from another Activity makes a new one bound to
	 * that Activity.
	 */
	public static LoadingDialog getInstance(Context context) {
		// Compares contexts by reference, so only the same object reuses the cached dialog.
		if(mInstance == null || mInstance.context != context){
			if (mInstance == null || mInstance.context != context) {
				mInstance = new LoadingDialog(context);
			}
		}
		return mInstance;
	}

}
