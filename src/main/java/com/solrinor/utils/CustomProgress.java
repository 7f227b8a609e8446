/*
 * Builds a new untitled dialog holding a spinner and optional text each time it is called, then
 * shows it. No handle is returned or stored, so callers cannot dismiss it through this class.
 */
package com.solrinor.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A progress dialog that back cancels; the message shows only when it is not empty.
 */
public class CustomProgress {

    public static void openprogress(Context context, String message) {
        Dialog dialog = new Dialog(context);
        // requestWindowFeature has to come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.addView(new ProgressBar(context));
        // TextUtils.isEmpty is true for both null and "", so neither adds a text view.
        if (!TextUtils.isEmpty(message)) {
            TextView tvMessage = new TextView(context);
            tvMessage.setText(message);
            layout.addView(tvMessage);
        }
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        dialog.show();
    }
}
