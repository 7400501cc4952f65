// Stand-in for the Tinkoff acquiring SDK's card number input (not served here): a plain View so that the SDK's
// view-binding classes in the tree compile; the payment screens that show it are not here.
package ru.tinkoff.acquiring.sdk.ui.customview.editcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class EditCard extends View {

    public EditCard(Context context) {
        super(context);
    }

    public EditCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
