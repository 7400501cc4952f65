/*
 * Runs a native multi-select challenge. onCreate styles the info label when UI customization
 * exists and passes it, with the select options from the intent, to a
 * ChallengeMultiSelectFragment. It then installs a submit handler. On submit, the tags of every
 * checked box in the fragment's option group are joined into one string and sent to the challenge
 * callback. If that group view is not found, the challenge is cancelled instead.
 */
package ru.lorvimex.tds.sdk.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.model.ResendFlag;
import ru.lorvimex.tds.sdk.challenge.NativeChallengeActivity;
import ru.lorvimex.tds.sdk.challenge2.ChallengeMultiSelectFragment;
import ru.lorvimex.tds.sdk.util.SdkUtils;

/**
 * Shows multi-select challenge page
 */
public class MultiSelectChallengeActivity extends NativeChallengeActivity {

    /**
     * @inheritDoc
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();

        // Without customization the raw extra is used unchanged; with it, the label uses normal
        // weight.
        final CharSequence label = this.uiCustomization != null ?
                styleText(intent.getStringExtra("challengeInfoLabel"),
                        this.uiCustomization.getLabelCustomization(), Typeface.NORMAL)
                :
                intent.getStringExtra("challengeInfoLabel");

        final Bundle args = new Bundle();
        args.putCharSequence("challengeInfoLabel", label);
        args.putParcelableArrayList("challengeSelectInfo", intent.getParcelableArrayListExtra("challengeSelectInfo"));

        final Fragment challengeFragment = new ChallengeMultiSelectFragment();
        challengeFragment.setArguments(args);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.challengeFragmentContainer, challengeFragment)
                .commit();


        this.submitButton.setOnClickListener((v) -> {
            final LinearLayout challengeSelectInfoGroup = findViewById(R.id.challengeSelectInfoGroup);

            if (challengeSelectInfoGroup != null) {
                final ArrayList<String> resultList = new ArrayList<>();

                for (int i = 0; i < challengeSelectInfoGroup.getChildCount(); i++) {
                    // Every child of the group is cast to CheckBox, so the group may hold only
                    // CheckBox children. Each box's tag is its option value.
                    final CheckBox checkBox = (CheckBox) challengeSelectInfoGroup.getChildAt(i);

                    if (checkBox.isChecked()) {
                        resultList.add((String) checkBox.getTag());
                    }
                }

                showProgress();
                // With nothing checked the challenge is still continued, and joinValues receives
                // an empty list.
                final String result = SdkUtils.joinValues(resultList);
                this.challengeDataCallback.continueChallenge(MultiSelectChallengeActivity.this, result, ResendFlag.NO, false);

            } else {
                // The challenge is cancelled only when the option group view is missing, not when
                // the selection is empty.
                this.challengeDataCallback.cancel();
            }
        });
    }
}
