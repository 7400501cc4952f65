/*
 * Runs an out-of-band challenge. onCreate builds the info text, additional info and label from
 * intent extras, styling them when UI customization exists, and shows them in an
 * OutOfBandFragment. The submit button sends no data, and it passes true as the last
 * continueChallenge argument, where the other native challenge screens here pass false.
 */
package ru.lorvimex.tds.sdk.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.model.ProtocolVersion;
import ru.lorvimex.tds.sdk.model.ResendFlag;
import ru.lorvimex.tds.sdk.challenge.NativeChallengeActivity;
import ru.lorvimex.tds.sdk.challenge2.OutOfBandFragment;

/**
 * Shows out of band challenge page.
 */
public class OutOfBandChallengeActivity extends NativeChallengeActivity {

    /**
     * @inheritDoc
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();

        final String messageVersion = intent.getStringExtra("messageVersion");

        final CharSequence additionalInfoText;
        final CharSequence infoText;
        final CharSequence labelText;

        // Info text and additional info use normal weight; the label is bold.
        if (this.uiCustomization != null) {

            infoText = styleText(intent.getStringExtra("challengeInfoText"),
                    this.uiCustomization.getLabelCustomization(), Typeface.NORMAL);

            additionalInfoText = styleText(intent.getStringExtra("challengeAddInfo"),
                    this.uiCustomization.getLabelCustomization(), Typeface.NORMAL);

            labelText = styleText(intent.getStringExtra("challengeInfoLabel"),
                    this.uiCustomization.getLabelCustomization(), Typeface.BOLD);

        } else {
            infoText = intent.getStringExtra("challengeInfoText");
            additionalInfoText = intent.getStringExtra("challengeAddInfo");
            labelText = intent.getStringExtra("challengeInfoLabel");
        }

        final Fragment challengeFragment = new OutOfBandFragment();

        final Bundle args = new Bundle();
        args.putCharSequence("challengeInfoText", infoText);
        args.putCharSequence("challengeAddInfo", additionalInfoText);

        // The label reaches the fragment only for message version 2.1.0. For any other value,
        // including a missing extra, it is built but not used.
        if (ProtocolVersion.V2_1_0.strValue.equals(messageVersion)) {
            args.putCharSequence("challengeInfoLabel", labelText);
        }

        challengeFragment.setArguments(args);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.challengeFragmentContainer, challengeFragment)
                .commit();

        this.submitButton.setOnClickListener((v) -> {
            showProgress();
            // A null result with the final flag true continues the challenge without entered data.
            this.challengeDataCallback.continueChallenge(OutOfBandChallengeActivity.this, null, ResendFlag.NO, true);
        });
    }

}
