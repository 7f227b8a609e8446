package com.solrinor.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * One toast for the whole app: each call replaces the text of the one before.
 */
public class ToastAlone {

    private static Toast toast;

    public static void showToast(Context context, String text, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        toast.show();
    }
}
