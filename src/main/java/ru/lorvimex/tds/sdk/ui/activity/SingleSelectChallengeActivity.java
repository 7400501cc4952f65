/*
 * Runs a single-select challenge. The info label is styled when UI customization exists and
 * passed, with the options from the intent, to a SingleSelectFragment. On submit, the tag of the
 * checked radio button is sent to the challenge callback as the result. If the radio group is not
 * found, the challenge is cancelled.
 */
package ru.lorvimex.tds.sdk.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.model.ResendFlag;
import ru.lorvimex.tds.sdk.challenge.NativeChallengeActivity;
import ru.lorvimex.tds.sdk.challenge2.SingleSelectFragment;

/**
 * Shows single-select challenge page.
 */
public class SingleSelectChallengeActivity extends NativeChallengeActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();

        // Without customization the raw extra is used; with it, the label uses normal weight.
        final CharSequence labelText = this.uiCustomization != null ?
                styleText(intent.getStringExtra("challengeInfoLabel"),
                        this.uiCustomization.getLabelCustomization(), Typeface.NORMAL)
                :
                intent.getStringExtra("challengeInfoLabel");

        final Fragment challengeFragment = new SingleSelectFragment();

        final Bundle args = new Bundle();
        args.putCharSequence("challengeInfoLabel", labelText);
        args.putParcelableArrayList("challengeSelectInfo", intent.getParcelableArrayListExtra("challengeSelectInfo"));

        challengeFragment.setArguments(args);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.challengeFragmentContainer, challengeFragment)
                .commit();

        this.submitButton.setOnClickListener((v) -> {

            final RadioGroup radioGroup = findViewById(R.id.challengeSelectInfoRadioGroup);
            final String result;

            if (radioGroup != null) {
                final int radioButtonID = radioGroup.getCheckedRadioButtonId();
                // getCheckedRadioButtonId returns -1 when nothing is selected. That case still
                // continues the challenge, with a null result, rather than cancelling it.
                if (radioButtonID < 0) {
                    result = null;

                } else {
                    final RadioButton radioButton = findViewById(radioButtonID);
                    // The button's tag is its option value. A button not found by its ID also
                    // gives a null result.
                    result = radioButton != null ? (String) radioButton.getTag() : null;
                }

                showProgress();
                this.challengeDataCallback.continueChallenge(SingleSelectChallengeActivity.this, result, ResendFlag.NO, false);

            } else {
                // The challenge is cancelled only when the radio group view is missing.
                this.challengeDataCallback.cancel();
            }
        });
    }

}
