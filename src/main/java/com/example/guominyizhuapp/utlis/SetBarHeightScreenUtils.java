/*
 * Moves a title view's content below the status bar. A fixed height grows by the status bar's
 * height and the top padding grows by the same amount, so the content area keeps its size.
 */
package com.example.guominyizhuapp.utlis;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The screens draw under a transparent status bar; this moves the title view's content below it.
 */
public class SetBarHeightScreenUtils {
    public static void set(Activity activity, View view) {
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a positive fixed height is grown. wrap_content and match_parent are negative
        // constants, and adding to them would break them.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
