// Stand-in for the Tinkoff acquiring SDK's button with a progress spinner (not served here): a plain FrameLayout so that the SDK's
// view-binding classes in the tree compile; the payment screens that show it are not here.
package ru.tinkoff.acquiring.sdk.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LoaderButton extends FrameLayout {

    public LoaderButton(Context context) {
        super(context);
    }

    public LoaderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
