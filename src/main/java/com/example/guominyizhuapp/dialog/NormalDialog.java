/*
 * Centered two-button confirmation with an optional title, message and left and right labels. Each
 * button dismisses the dialog and then calls its own method on a listener that may be set
 * afterwards. setLeftTextColor can be chained after construction because the views are already
 * bound.
 */
package com.example.guominyizhuapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.utlis.StringUtil;

public class NormalDialog extends Dialog {
    private Context context;
    private OnButtonClick listener;
    TextView tvHint;
    TextView tvTitle;
    TextView tvRight;
    TextView tvLeft;

	/**
	 * Context must be an Activity; isFlag controls only closing by outside taps.
	 */
	public NormalDialog(Context context, String title, String text, String rightText, String leftText, boolean isFlag) {
		super(context, R.style.Theme_dialog);
		this.context = context;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_normal);
		Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = d.getWidth() * 7/8;
        params.dimAmount = 0.5f;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		setCanceledOnTouchOutside(isFlag);
		tvHint=findViewById(R.id.tvHint);
		tvTitle=findViewById(R.id.tvTitle);
		tvRight=findViewById(R.id.tvRight);
		tvLeft=findViewById(R.id.tvLeft);
		tvHint.setText(text);
		// An empty title leaves whatever text the layout already gives the title view.
		if(!StringUtil.isEmpty(title)){
			tvTitle.setText(title);
		}
		tvLeft.setText(leftText);
		tvRight.setText(rightText);
		tvLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Dismissal happens whether or not a listener is set.
				dismiss();
				if (null != listener) {
					listener.OnLeftClick();
				}
			}
		});
		tvRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();	
				if (null != listener) {
					listener.OnRightClick();
				}
			}
		});

	}

	public NormalDialog setOnButtonClickListener(OnButtonClick listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * colorId is a color resource id, resolved through the resources, not a raw color value.
	 */
	public NormalDialog setLeftTextColor(int colorId) {
		tvLeft.setTextColor(context.getResources().getColor(colorId));
		return this;
	}

	public interface OnButtonClick {
		void OnLeftClick();

		void OnRightClick();

	}
}
