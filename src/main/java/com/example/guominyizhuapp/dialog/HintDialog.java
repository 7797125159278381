/*
 * Centered modal with one hint text and a single right-hand button that closes it and then
 * notifies an optional listener. The constructor builds the whole view, and the listener is read
 * only when the button is clicked, so setOnButtonClickListener can be chained after construction.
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

public class HintDialog extends Dialog {
    private Context context;
    private OnButtonClick listener;
    TextView tvHint;
    TextView tvRight;


	/**
	 * The context must be an Activity, since it is cast to one to read the display size.
	 */
	public HintDialog(Context context,String hint,String rightText,boolean isFlag) {
		super(context, R.style.Theme_dialog);
		this.context = context;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_hint);
		Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Multiplying before dividing keeps the fraction: a 1080-pixel display gives 1080*7/8 =
        // 945, whereas 7/8 alone is integer 0.
        params.width = d.getWidth() * 7/8;
        params.dimAmount = 0.5f;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		// isFlag only controls taps outside; the back key can still cancel, and then no listener
		// is called.
		setCanceledOnTouchOutside(isFlag);
		tvHint=findViewById(R.id.tvHint);
		tvRight=findViewById(R.id.tvRight);
		tvHint.setText(hint);
		tvRight.setText(rightText);
		tvRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The dialog is dismissed first, so the callback can open another dialog without
				// this one still showing.
				dismiss();	
				if (null != listener) {
					listener.OnRightClick();
				}
			}
		});

	}

	public HintDialog setOnButtonClickListener(OnButtonClick listener) {
		this.listener = listener;
		return this;
	}

	public interface OnButtonClick {
		void OnRightClick();

	}
}
