package com.briletec.artquiz.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

/**
 * Gradient button that fills from the left up to progress (0..1): the filled part runs from color1
 * to color2, the rest of the track is color3 at low alpha.
 */
public class ProgressButton extends GradientButton {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF rect = new RectF();

    private int color3;

    private float progress;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        color3 = getColor1();
        // The track and the fill are drawn here, not by the gradient background.
        setBackground(null);
        trackPaint.setColor(ColorUtils.setAlphaComponent(color3, 64));
    }

    public int getColor3() {
        return color3;
    }

    public void setColor3(int color) {
        color3 = color;
        trackPaint.setColor(ColorUtils.setAlphaComponent(color3, 64));
        invalidate();
    }

    @Override
    public void setColor1(int color) {
        super.setColor1(color);
        setBackground(null);
        updateShader();
    }

    @Override
    public void setColor2(int color) {
        super.setColor2(color);
        setBackground(null);
        updateShader();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0f, 0f, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        if (progress > 0f) {
            // Never narrower than the height, so the filled part keeps its round ends.
            rect.right = Math.max(getHeight(), getWidth() * progress);
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
        }
        super.onDraw(canvas);
    }

    private void updateShader() {
        if (getWidth() > 0) {
            fillPaint.setShader(new LinearGradient(0f, 0f, getWidth(), 0f, getColor1(), getColor2(), Shader.TileMode.CLAMP));
        }
        invalidate();
    }
}
