/*
 * Inflates the plain text challenge layout and sets its label from the "challengeInfoLabel"
 * argument. Without arguments, the label keeps whatever text the layout gives it.
 */
package ru.lorvimex.tds.sdk.challenge2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ru.lorvimex.tds.sdk.R;

/**
 * Вид "Текст"
 */
public class TextFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.challenge_text_fragment, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key yields null, which clears the label text.
            CharSequence labelText = arguments.getCharSequence("challengeInfoLabel");
            TextView label = view.findViewById(R.id.challengeInfoLabel);
            label.setText(labelText);
        }
        return view;
    }

}
