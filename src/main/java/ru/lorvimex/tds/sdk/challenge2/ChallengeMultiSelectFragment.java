/*
 * Builds a challenge screen where several options can be ticked at once. It inflates the layout,
 * sets the label from the "challengeInfoLabel" argument, and adds one CheckBox for each entry in
 * the "challengeSelectInfo" parcelable list. Each box shows the entry's value and carries its name
 * as the view tag, so code that reads the checked boxes can get back the names.
 */
package ru.lorvimex.tds.sdk.challenge2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.model.NameValuePair;

/**
 * Многократный выбор из списка для Challenge.
 */
public class ChallengeMultiSelectFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.challenge_multi_select_fragment, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            TextView label = view.findViewById(R.id.challengeInfoLabel);
            label.setText(arguments.getCharSequence("challengeInfoLabel"));
            List<NameValuePair> nvpList = arguments.getParcelableArrayList("challengeSelectInfo");
            // With a null or empty list, no boxes are added and the group stays as it was
            // inflated.
            if (nvpList != null && !nvpList.isEmpty()) {
                LinearLayout layout = view.findViewById(R.id.challengeSelectInfoGroup);
                for (NameValuePair nvp : nvpList) {
                    CheckBox checkBox = new CheckBox(view.getContext());
                    checkBox.setText(nvp.value);
                    // The tag, not the visible text, holds the name, so two entries with the same
                    // value can still be told apart.
                    checkBox.setTag(nvp.name);
                    layout.addView(checkBox);
                }
            }
        }
        return view;
    }

}
