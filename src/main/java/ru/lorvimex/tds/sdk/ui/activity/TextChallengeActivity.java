/*
 * Runs a text-input challenge. onCreate shows the label, in bold, in a TextFragment and installs a
 * submit handler that sends the entered text to the challenge callback. onStart runs after
 * onCreate has committed the fragment. It looks up the input field and applies the text box
 * customization to it, skipping the step when the field or the customization is missing.
 */
package ru.lorvimex.tds.sdk.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.model.ResendFlag;
import ru.lorvimex.tds.sdk.challenge.NativeChallengeActivity;
import ru.lorvimex.tds.sdk.challenge2.TextFragment;
import ru.lorvimex.tds.sdk.ui.customization.SdkTextBoxCustomization;
import ru.lorvimex.tds.sdk.ui.customization.SdkUiCustomization;
import ru.lorvimex.tds.sdk.ui.view.SdkEditText;

/**
 * Shows challenge page for collecting string data.
 */
public class TextChallengeActivity extends NativeChallengeActivity {

    /**
     * @inheritDoc
     */
    @Override
    public void onStart() {

        super.onStart();

        final EditText inputText = findViewById(R.id.challengeData);
        if (inputText != null && this.uiCustomization != null
                && this.uiCustomization.getTextBoxCustomization() != null) {

            final SdkTextBoxCustomization textBoxCustomization = this.uiCustomization.getTextBoxCustomization();

            // Colors go through Color.parseColor, so they must be in a form it accepts, such as
            // "#RRGGBB". Other text throws IllegalArgumentException.
            if (textBoxCustomization.getBorderColor() != null) {
                inputText.setBackgroundTintList(
                        ColorStateList.valueOf(Color.parseColor(textBoxCustomization.getBorderColor())));
            }

            // Coming after the tint, this removes the background drawable together with its tinted
            // underline. A background color set next replaces the background again.
            if (textBoxCustomization.getDisableLine()) {
                inputText.setBackgroundDrawable(null);
            }

            if (textBoxCustomization.getBackgroundColor() != null) {
                inputText.setBackgroundColor(Color.parseColor(textBoxCustomization.getBackgroundColor()));
            }

            // A height of 0 leaves the field's height unchanged. Example: 48 dp at density 2.0
            // gives 48 * 2.0 + 0.5 = 96.5, cast to 96 px; the added 0.5 rounds instead of
            // truncating.
            if (textBoxCustomization.getHeight() != 0) {
                // pixels, = dps multiplied by display density
                final float scale = getResources().getDisplayMetrics().density;
                inputText.setHeight((int) (textBoxCustomization.getHeight() * scale + 0.5f));
            }

            // Applied whenever the customization exists, whatever value it holds.
            inputText.setInputType(textBoxCustomization.getInputType());

            applyTextCustomization(inputText, textBoxCustomization);
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();

        final SdkUiCustomization customization = this.uiCustomization;

        // Unlike on the select screens, the label here is bold.
        final CharSequence labelText = customization != null ? styleText(intent.getStringExtra("challengeInfoLabel"),
                this.uiCustomization.getLabelCustomization(), Typeface.BOLD)
                :
                intent.getStringExtra("challengeInfoLabel");

        final Fragment challengeFragment = new TextFragment();
        final Bundle args = new Bundle();
        args.putCharSequence("challengeInfoLabel", labelText);

        challengeFragment.setArguments(args);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.challengeFragmentContainer, challengeFragment)
                .commit();


        this.submitButton.setOnClickListener((v) -> {
            final SdkEditText challengeData = findViewById(R.id.challengeData);

            // Empty text still continues the challenge; only a missing field or null text cancels
            // it.
            if (challengeData != null && challengeData.getText() != null) {
                showProgress();

                final String result = challengeData.getText().toString();
                this.challengeDataCallback.continueChallenge(TextChallengeActivity.this, result, ResendFlag.NO, false);

            } else {
                this.challengeDataCallback.cancel();
            }
        });
    }
}
