/*
 * Shows a short Toast with the given text on the given context.
 */
package com.example.guominyizhuapp.utlis;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showTextToas(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
