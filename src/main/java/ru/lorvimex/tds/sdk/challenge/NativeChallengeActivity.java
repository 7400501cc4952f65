/*
 * Builds the native challenge screen on top of ChallengeActivity: after the base setup, onCreate
 * inflates the layout, installs and styles the toolbar, then fills the header, info text,
 * indicator image, submit and resend buttons, two expandable sections and two logos from intent
 * extras, styling each from the optional uiCustomization. Views missing from the extras are hidden
 * with GONE. The resend button goes back to the challenge callback with ResendFlag.YES. onDestroy
 * recycles the decoded logo bitmaps after the base teardown.
 */
package ru.lorvimex.tds.sdk.challenge;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.emvco3ds.sdk.spec.UiCustomization;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.model.ResendFlag;
import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;
import ru.lorvimex.tds.sdk.ui.customization.SdkButtonCustomization;
import ru.lorvimex.tds.sdk.ui.customization.SdkLabelCustomization;
import ru.lorvimex.tds.sdk.ui.view.ExpandableSection;
import ru.lorvimex.tds.sdk.ui.view.SdkButton;
import ru.lorvimex.tds.sdk.util.SdkUtils;

public abstract class NativeChallengeActivity extends ChallengeActivity {

    public ImageView bankLogo;
    public ImageView paymentSystemLogo;
    public SdkButton submitButton;
    public ExpandableSection whySection;
    public ExpandableSection expandSection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById below, including the base class's capture of
        // R.id.scrollView.
        setContentView(R.layout.challenge_native_activity);
        // A missing uiCustomization leaves the default background.
        if (uiCustomization != null && uiCustomization.getBackgroundColor() != null) {
            View scrollView = findViewById(R.id.scrollView);
            scrollView.setBackgroundColor(Color.parseColor(uiCustomization.getBackgroundColor()));
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Installed before applyToolbarCustomization, which reads getSupportActionBar and does
        // nothing without it.
        setSupportActionBar(toolbar);

        applyToolbarCustomization();

        Intent intent = getIntent();

        String headerText = intent.getStringExtra("challengeInfoHeader");
        TextView labelText = findViewById(R.id.challengeInfoHeader);
        labelText.setText(headerText);

        String challengeInfo = intent.getStringExtra("challengeInfoText");
        TextView textInfo = findViewById(R.id.challengeInfoText);
        textInfo.setText(challengeInfo);

        // Only "Y", in any case, shows the indicator; any other value or a missing extra hides it.
        boolean isText = ("Y").equalsIgnoreCase(intent.getStringExtra("challengeInfoTextIndicator"));
        ImageView imageInfo = findViewById(R.id.challengeInfoTextIndicator);
        imageInfo.setVisibility(isText ? View.VISIBLE : View.GONE);

        // The heading gets a bold span built from the heading-specific label fields, while the
        // info text uses the label's general text fields through applyTextCustomization.
        if (uiCustomization != null) {
            SdkLabelCustomization labelCustomization = uiCustomization.getLabelCustomization();
            if (labelText.getText() != null) {
                if (labelCustomization != null && !labelCustomization.isHeadingTextCustomizationEmpty()) {
                    ColorStateList color = null;
                    if (labelCustomization.getHeadingTextColor() != null) {
                        color = ColorStateList.valueOf(Color.parseColor(labelCustomization.getHeadingTextColor()));
                    }
                    String fontFamily = null;
                    if (labelCustomization.getHeadingTextFontName() != null) {
                        fontFamily = labelCustomization.getHeadingTextFontName();
                    }
                    int fontStyle = Typeface.BOLD;
                    int fontSize = -1;
                    // As in styleText, sizes of 1 or less leave the span size at -1 and sp becomes
                    // px by scaledDensity, e.g. 20 at 1.5 gives 30.
                    if (labelCustomization.getHeadingTextFontSize() > 1) {
                        fontSize = (int) (labelCustomization.getHeadingTextFontSize() * getResources().getDisplayMetrics().scaledDensity);
                    }
                    CharSequence charSequence = labelText.getText();
                    SpannableString span = new SpannableString(charSequence);
                    // The span covers the whole heading and is set after the plain text so it
                    // replaces it.
                    span.setSpan(new TextAppearanceSpan(fontFamily, fontStyle, fontSize, color, null), 0, charSequence.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    labelText.setText(span);
                }
            }
            applyTextCustomization(textInfo, uiCustomization.getLabelCustomization());
        }

        submitButton = findViewById(R.id.submitAuthenticationButton);
        String submitAuthenticationLabel = intent.getStringExtra("submitAuthenticationLabel");
        if (uiCustomization != null) {
            SdkButtonCustomization submitButtonCustomization = uiCustomization.getButtonCustomization(UiCustomization.ButtonType.SUBMIT);
            // Customization is applied before setAllCaps and setText, so the label text is set
            // last and shown in its given case.
            applyTextCustomization(submitButton, submitButtonCustomization);
            applyButtonCustomization(submitButton, submitButtonCustomization);
        }
        submitButton.setAllCaps(false);
        submitButton.setText(submitAuthenticationLabel);

        SdkButton resendButton = findViewById(R.id.resendInformationButton);
        String resendInformationLabel = intent.getStringExtra("resendInformationLabel");
        // A null, empty or whitespace-only label hides the resend button entirely.
        if (resendInformationLabel != null && !resendInformationLabel.trim().isEmpty()) {
            if (uiCustomization != null) {
                SdkButtonCustomization resendButtonCustomization = uiCustomization.getButtonCustomization(UiCustomization.ButtonType.RESEND);
                applyTextCustomization(resendButton, resendButtonCustomization);
                applyButtonCustomization(resendButton, resendButtonCustomization);
            }
            resendButton.setAllCaps(false);
            resendButton.setText(resendInformationLabel);
            // Passes no challenge data and ResendFlag.YES; the meaning of the final false is set
            // by the callback.
            resendButton.setOnClickListener(v -> challengeDataCallback.continueChallenge(NativeChallengeActivity.this, null, ResendFlag.YES, false));
            resendButton.setVisibility(View.VISIBLE);
        } else {
            resendButton.setVisibility(View.GONE);
        }

        whySection = findViewById(R.id.whyInformationSection);
        String whyInfoLabel = intent.getStringExtra("whyInfoLabel");
        String whyInfoText = intent.getStringExtra("whyInfoText");
        // Both label and text must be non-null and non-empty, without trimming, for a section to
        // show.
        if (whyInfoLabel != null && !whyInfoLabel.isEmpty() && whyInfoText != null && !whyInfoText.isEmpty()) {
            whySection.setButtonText(whyInfoLabel);
            whySection.setExpandableText(whyInfoText);
            whySection.setVisibility(View.VISIBLE);
        } else {
            whySection.setVisibility(View.GONE);
        }

        expandSection = findViewById(R.id.expandInformationSection);
        String expandInfoLabel = intent.getStringExtra("expandInfoLabel");
        String expandInfoText = intent.getStringExtra("expandInfoText");
        if (expandInfoLabel != null && !expandInfoLabel.isEmpty() && expandInfoText != null && !expandInfoText.isEmpty()) {
            expandSection.setButtonText(expandInfoLabel);
            expandSection.setExpandableText(expandInfoText);
            expandSection.setVisibility(View.VISIBLE);
        } else {
            expandSection.setVisibility(View.GONE);
        }

        // Applied to both sections even when they are hidden.
        if (uiCustomization != null) {
            whySection.applyCustomization(uiCustomization.getLabelCustomization());
            expandSection.applyCustomization(uiCustomization.getLabelCustomization());
        }

        bankLogo = findViewById(R.id.bankLogo);
        paymentSystemLogo = findViewById(R.id.paymentSystemLogo);

        String issuerLogoPath = intent.getStringExtra("issuerLogoPath");
        if (issuerLogoPath != null) {
            // Decoded toward a 120dp square, e.g. 360 px at density 3; a null path hides the logo
            // instead.
            Bitmap logo = SdkUtils.decodeSampledBitmap(issuerLogoPath, dpToPx(120), dpToPx(120));
            bankLogo.setImageBitmap(logo);
            bankLogo.setVisibility(View.VISIBLE);
        } else {
            bankLogo.setVisibility(View.GONE);
        }

        String psLogoPath = intent.getStringExtra("psLogoPath");
        if (psLogoPath != null) {
            Bitmap logo = SdkUtils.decodeSampledBitmap(psLogoPath, dpToPx(120), dpToPx(120));
            paymentSystemLogo.setImageBitmap(logo);
            paymentSystemLogo.setVisibility(View.VISIBLE);
        } else {
            paymentSystemLogo.setVisibility(View.GONE);
        }

        // Rebuilds the options menu now that the toolbar is installed, so onCreateOptionsMenu
        // styles the cancel button.
        invalidateOptionsMenu();
    }

    /**
     * Frees the bitmap behind an ImageView; a drawable that is not a BitmapDrawable, or any other
     * exception, is logged instead of thrown.
     */
    public final void recycleImage(ImageView logo) {
        try {
            if (logo != null) {
                final BitmapDrawable drawable = (BitmapDrawable) logo.getDrawable();
                if (drawable != null) {
                    drawable.getBitmap().recycle();
                }
            }
        } catch (Exception e) {
            Logger.log(LogLevel.ERROR, "Error recycling bitmap", e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base onDestroy has dismissed the progress dialog and unregistered the
        // receiver.
        recycleImage(bankLogo);
        recycleImage(paymentSystemLogo);
    }

}
