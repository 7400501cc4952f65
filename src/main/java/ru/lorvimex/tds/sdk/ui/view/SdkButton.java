/*
 * Button that swaps between two PaintDrawable backgrounds, supplied by the caller, to show a
 * pressed state, driven by a touch listener that every constructor installs. It also offers
 * helpers to convert dp to pixels and to shift one colour channel within 0..255.
 */
package ru.lorvimex.tds.sdk.ui.view;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public final class SdkButton extends AppCompatButton {

    public PaintDrawable normalBackground;
    public PaintDrawable pressedBackground;

    public SdkButton(Context context) {
        super(context);
        setupTouchListener();
    }

    public SdkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTouchListener();
    }

    public SdkButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupTouchListener();
    }

    public final int dpToPx(float dp) {
        // The float from applyDimension is truncated by the cast: 1.5 dp at density 1.5 gives
        // 2.25, which becomes 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    // Adds val to the 8-bit colour channel at the given shift, clamped to 0..255
    public int adjustColorComponent(int col, int val, int shift) {
        int newColorVal = ((col >>> shift) & 0xFF) + val;
        // For example, channel 0xC8 (200) at shift 16 plus 100 gives 300, which clamps to 0xFF and
        // returns 0xFF0000; the other channels of col are not included.
        if ((val > 0) && (newColorVal > 0xFF)) newColorVal = 0xFF;
        if ((val < 0) && (newColorVal < 0)) newColorVal = 0x00;
        return newColorVal << shift;
    }

    public void setupTouchListener() {
        this.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        setBackground(pressedBackground);
                        break;

                    case MotionEvent.ACTION_UP:
                    // Any movement, not only lifting the finger, restores the normal background.
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_OUTSIDE:
                    case MotionEvent.ACTION_HOVER_EXIT:
                        setBackground(normalBackground);
                        break;
                }
                // Returning false leaves the event unconsumed, so the button's own press and click
                // handling still runs.
                return false;
            }
        });
    }
}
