// Stand-in for the Tinkoff acquiring SDK's text field (not served here): a plain FrameLayout so that the SDK's
// view-binding classes in the tree compile; the payment screens that show it are not here.
package ru.tinkoff.acquiring.sdk.smartfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AcqTextFieldView extends FrameLayout {

    public AcqTextFieldView(Context context) {
        super(context);
    }

    public AcqTextFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
