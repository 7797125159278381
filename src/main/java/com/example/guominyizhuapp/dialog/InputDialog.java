/*
 * Non-cancelable modal that asks for one line of text and passes it to a required callback on
 * confirm. The hint text doubles as the empty-input warning, shown as a toast. Only the confirm
 * and close controls can dismiss it.
 */
package com.example.guominyizhuapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.utlis.ToastUtils;

public class InputDialog extends Dialog {
    private Context context;

    TextView tvHint;
    EditText etContent;
    TextView tvConfirm;
    ImageView ivClose;
    OnClick onClick;
    /**
     * Context must be an Activity because of the cast below, and onClick must not be null because
     * confirm calls it unchecked.
     */
    public InputDialog(Context context, String text, OnClick onClick) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onClick=onClick;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_input);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Integer math truncates: 1080*6/7 = 6480/7 gives 925 pixels.
        params.width = d.getWidth() * 6/7;
        params.dimAmount = 0.5f;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Blocking outside taps and the back key leaves the confirm and close controls as the only
        // exits.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tvHint=findViewById(R.id.tvHint);
        etContent=findViewById(R.id.etContent);
        tvConfirm=findViewById(R.id.tvConfirm);
        ivClose=findViewById(R.id.ivClose);
        tvHint.setText(text);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only zero length counts as empty, so input of spaces alone passes through.
                if(TextUtils.isEmpty(etContent.getText())){
                    ToastUtils.showTextToas(context,tvHint.getText().toString());
                    return;
                }
                // The callback gets the text before the dialog is dismissed.
                onClick.onConfirmClickListener(etContent.getText().toString());
                dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing dismisses without calling the callback, so the caller receives nothing.
                dismiss();
            }
        });

    }
    public interface OnClick{
        public void onConfirmClickListener(String content);
    }


}
