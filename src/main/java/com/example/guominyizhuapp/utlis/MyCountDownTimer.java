package com.example.guominyizhuapp.utlis;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.TextView;

/**
 * Countdown shown on a view.
 * mode 0: on the Button, which stays disabled showing the seconds left, then gets its text back
 * and is enabled (reading time of an agreement).
 * mode 1: on the TextView, which shows "60s", "59s", ... and cannot be clicked, then reads
 * "获取验证码" again (resend of an SMS code).
 */
public class MyCountDownTimer extends CountDownTimer {
    private Button button;
    private TextView textView;
    private int mode;
    private CharSequence buttonText;

    public MyCountDownTimer(Context context, Button button, TextView textView, long millisInFuture,
                            long countDownInterval, int mode, Object extra) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.textView = textView;
        this.mode = mode;
        // blocked from now on, not only from the first tick
        if (mode == 0) {
            buttonText = button.getText();
            button.setEnabled(false);
        } else {
            textView.setClickable(false);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = (millisUntilFinished + 999) / 1000;
        if (mode == 0) {
            button.setText(buttonText + "(" + seconds + "s)");
        } else {
            textView.setText(seconds + "s");
        }
    }

    @Override
    public void onFinish() {
        if (mode == 0) {
            button.setText(buttonText);
            button.setEnabled(true);
        } else {
            textView.setText("获取验证码");
            textView.setClickable(true);
        }
    }
}
