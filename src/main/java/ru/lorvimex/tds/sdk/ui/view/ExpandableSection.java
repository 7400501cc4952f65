/*
 * Builds a tap-to-expand block: a header label and arrow icon above a body text that starts
 * hidden. Each constructor inflates the layout into this view and binds the three child fields,
 * which stay null until then. A tap anywhere on the view turns the arrow half a turn and shows or
 * hides the body, and applyCustomization restyles both labels alike.
 */
package ru.lorvimex.tds.sdk.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.ui.customization.SdkLabelCustomization;

public final class ExpandableSection extends FrameLayout {

    public TextView buttonText;
    public TextView expandableText;
    public ImageView arrowImage;

    public ExpandableSection(Context context) {
        super(context);
        inflateLayout(context);
    }

    public ExpandableSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public ExpandableSection(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
    }

    public ExpandableSection(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout(context);
    }

    public final void setupClickListener() {
        this.setClickable(true);
        this.setOnClickListener(view -> {
            // A rotation of exactly 0 counts as collapsed and turns to 180; any other angle, even
            // one caught mid-animation, goes back to 0.
            if (arrowImage.getRotation() == 0) {
                arrowImage.animate().rotation(180f).start();
            } else {
                arrowImage.animate().rotation(0f).start();
            }

            // GONE rather than INVISIBLE, so the collapsed body takes no layout space.
            if (expandableText.getVisibility() == GONE) {
                expandableText.setVisibility(VISIBLE);
            } else {
                expandableText.setVisibility(GONE);
            }
        });
    }

    public final void inflateLayout(Context context) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With this as the root, the inflated children are attached here and this view is
        // returned, so the lookups below search those children.
        View view = layoutInflater.inflate(R.layout.expandable_section, this);
        buttonText = view.findViewById(R.id.expandButtonText);
        arrowImage = view.findViewById(R.id.expandButtonArrowImage);
        expandableText = view.findViewById(R.id.expandSectionText);
        // The hidden body pairs with the arrow at rotation 0, which the click handler reads as
        // collapsed.
        expandableText.setVisibility(GONE);
        setupClickListener();
    }

    public void applyCustomization(final SdkLabelCustomization labelCustomization) {
        if (labelCustomization.getTextColor() != null) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            buttonText.setTextColor(Color.parseColor(labelCustomization.getTextColor()));
            expandableText.setTextColor(Color.parseColor(labelCustomization.getTextColor()));
        }
        // A size of zero or less keeps the sizes from the layout; positive values are taken in sp.
        if (labelCustomization.getTextFontSize() > 0) {
            buttonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelCustomization.getTextFontSize());
            expandableText.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelCustomization.getTextFontSize());
        }
        if (labelCustomization.getTextFontName() != null) {
            // The font style is applied only when a font name is given, and both labels get the
            // same typeface settings.
            buttonText.setTypeface(Typeface.create(
                    labelCustomization.getTextFontName(),
                    labelCustomization.getTextFontStyle()
            ));
            expandableText.setTypeface(Typeface.create(
                    labelCustomization.getTextFontName(),
                    labelCustomization.getTextFontStyle()
            ));
        }
    }

    public void setButtonText(String text) {
        buttonText.setText(text);
    }

    public void setExpandableText(String text) {
        expandableText.setText(text);
    }
}
