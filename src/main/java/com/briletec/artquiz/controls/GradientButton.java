package com.briletec.artquiz.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.briletec.artquiz.R;

/**
 * Text button on a rounded left-to-right gradient from color1 to color2 (attrs color1 / color2,
 * defaulting to gradient_pt1 / gradient_pt2). A disabled button has a half transparent gradient.
 */
public class GradientButton extends AppCompatTextView {

    private final GradientDrawable gradient = new GradientDrawable();

    private int color1;

    private int color2;

    public GradientButton(Context context) {
        this(context, null);
    }

    public GradientButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        color1 = ContextCompat.getColor(context, R.color.gradient_pt1);
        color2 = ContextCompat.getColor(context, R.color.gradient_pt2);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradientButton, defStyleAttr, 0);
            color1 = a.getColor(R.styleable.GradientButton_color1, color1);
            color2 = a.getColor(R.styleable.GradientButton_color2, color2);
            a.recycle();
        }
        gradient.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        updateGradient();
        gradient.setAlpha(isEnabled() ? 255 : 128);
        setBackground(gradient);
        setClickable(true);
        setFocusable(true);
    }

    public int getColor1() {
        return color1;
    }

    public void setColor1(int color) {
        color1 = color;
        updateGradient();
    }

    public int getColor2() {
        return color2;
    }

    public void setColor2(int color) {
        color2 = color;
        updateGradient();
    }

    /**
     * Shows icon before the text (or clears it when null).
     */
    public void setIcon(@Nullable Drawable icon) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // TextView's constructor may call this before the fields are set; the constructor then
        // applies the state itself.
        if (gradient != null) {
            gradient.setAlpha(enabled ? 255 : 128);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fully rounded ends whatever the height.
        gradient.setCornerRadius(h / 2f);
    }

    private void updateGradient() {
        gradient.setColors(new int[] { color1, color2 });
        invalidate();
    }
}
