/*
 * Dialog helpers that report through a callback interface. dialog2BtnNoClose puts the left text on
 * the negative button and the right text on the positive button, and it forwards every dismissal
 * to the listener's dismiss.
 */
package com.solrinor.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MyDialog {

    /**
     * A button tap calls leftOnclick or rightOnclick and then dismiss, because AlertDialog closes
     * after a button click; a back press calls only dismiss.
     */
    public interface Dialog2Listener {
        void leftOnclick();

        void rightOnclick();

        void dismiss();
    }

    /**
     * A dialog with the message and two buttons, each running its callback and closing the
     * dialog; a touch outside leaves it open.
     */
    public static void dialog2BtnNoClose(Context context, String message, String leftText, String rightText, final Dialog2Listener listener) {
        // The listener is used inside every callback, so a null listener throws at the first click
        // or dismissal.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(leftText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.leftOnclick();
                    }
                })
                .setPositiveButton(rightText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.rightOnclick();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        listener.dismiss();
                    }
                })
                .create();
        // Only outside touches are ignored; the builder leaves the dialog cancelable, so back
        // still closes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
