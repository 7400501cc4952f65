// Stand-in for a piece of the 3DS2 SDK under ru.lorvimex.tds.sdk that the tree does not hold
// (its progress package): a plain progress dialog over a challenge screen, with the given
// backdrop and spinner colour.
package ru.lorvimex.tds.sdk.progress;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ProgressBar;

public class ProgressDialogHolder {
    public Dialog dialog;

    /** Replaces any dialog shown before; [background] and [color] may be null. */
    public void show(Activity activity, Bitmap background, String color) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ProgressBar progressBar = new ProgressBar(activity);
        if (color != null) {
            try {
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(color)));
            } catch (IllegalArgumentException ignored) {
                // An unreadable colour keeps the default tint.
            }
        }
        dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(progressBar);
        if (background != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable(activity.getResources(), background));
        }
        dialog.show();
    }
}
