// Stand-in for the Tinkoff acquiring SDK's text field's edit box (not served here): a plain AppCompatEditText so that the SDK's
// view-binding classes in the tree compile; the payment screens that show it are not here.
package ru.tinkoff.acquiring.sdk.smartfield;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class AcqEditText extends AppCompatEditText {

    public AcqEditText(Context context) {
        super(context);
    }

    public AcqEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
