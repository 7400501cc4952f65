/*
 * Builds a challenge screen where exactly one option can be chosen. It inflates the layout, sets
 * the label from the "challengeInfoLabel" argument, and adds one RadioButton for each entry in the
 * "challengeSelectInfo" list. The buttons sit inside a RadioGroup, which keeps only one checked at
 * a time. Each button shows the entry's value and is tagged with its name.
 */
package ru.lorvimex.tds.sdk.challenge2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.model.NameValuePair;

/**
 * Выбор одного значения из списка для Challenge.
 */
public class SingleSelectFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.challenge_single_select_fragment, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            TextView label = view.findViewById(R.id.challengeInfoLabel);
            label.setText(arguments.getCharSequence("challengeInfoLabel"));
            List<NameValuePair> nvpList = arguments.getParcelableArrayList("challengeSelectInfo");
            // With a null or empty list, the radio group is left without buttons.
            if (nvpList != null && !nvpList.isEmpty()) {
                RadioGroup radioGroup = view.findViewById(R.id.challengeSelectInfoRadioGroup);
                for (NameValuePair nvp : nvpList) {
                    RadioButton radioButton = new RadioButton(view.getContext());
                    radioButton.setText(nvp.value);
                    radioButton.setTag(nvp.name);
                    // The buttons must be direct children of the RadioGroup for its
                    // one-checked-at-a-time rule to apply to them.
                    radioGroup.addView(radioButton);
                }
            }
        }
        return view;
    }

}
