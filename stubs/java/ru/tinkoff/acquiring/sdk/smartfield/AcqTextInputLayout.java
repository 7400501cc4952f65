// Stand-in for the Tinkoff acquiring SDK's text field's input frame (not served here): a plain FrameLayout so that the SDK's
// view-binding classes in the tree compile; the payment screens that show it are not here.
package ru.tinkoff.acquiring.sdk.smartfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AcqTextInputLayout extends FrameLayout {

    public AcqTextInputLayout(Context context) {
        super(context);
    }

    public AcqTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
