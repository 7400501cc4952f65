/*
 * Text field whose getText returns the real contents only on the main thread; from any other
 * thread it returns an empty builder.
 */
package ru.lorvimex.tds.sdk.ui.view;

import android.content.Context;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public final class SdkEditText extends AppCompatEditText {

    public SdkEditText(Context context) {
        super(context);
    }

    public SdkEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SdkEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Editable getText() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return super.getText();
        } else {
            // A new builder is made on each call, so edits to it never reach the field.
            return new SpannableStringBuilder();
        }
    }
}
