package com.example.guominyizhuapp.utlis;

import android.app.Activity;
import android.view.WindowManager;

public class TipsUtils {
    /**
     * Dims the window behind a popup (alpha below 1) or restores it (1).
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
