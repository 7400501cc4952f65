/*
 * Shows an out-of-band challenge view, where the user confirms outside the app, and swaps in extra
 * text once the user comes back. onCreateView fills the activity's info text and this fragment's
 * label from the arguments. onPause then sets refreshRequested, and the next onResume replaces the
 * info text with the "challengeAddInfo" argument and hides the activity's text indicator. The flag
 * is saved under "refreshUi", so the swap still happens after the fragment is recreated.
 */
package ru.lorvimex.tds.sdk.challenge2;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ru.lorvimex.tds.sdk.R;

/**
 * Вид Challenge для подтверждения вне приложения (out-of-band)
 */
public class OutOfBandFragment extends Fragment {

    /**
     * Set by onPause and restored from saved state; while it is false, onResume leaves the first
     * text in place.
     */
    private boolean refreshRequested = false;
    private TextView infoText;
    private CharSequence additionalInfo;

    @Override
    public void onResume() {
        super.onResume();
        // После паузы фрагмента показываем дополнительный текст и скрываем индикатор
        if (refreshRequested && additionalInfo != null) {
            infoText.setText(additionalInfo);
            Activity activity = getActivity();
            if (activity != null) {
                ImageView textIndicator = activity.findViewById(R.id.challengeInfoTextIndicator);
                textIndicator.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.challenge_out_of_band_fragment, container, false);
        if (savedInstanceState != null) {
            refreshRequested = savedInstanceState.getBoolean("refreshUi");
        }
        // The info text view is looked up in the host activity, not in the inflated fragment view,
        // so the activity layout must contain challengeInfoText before this runs.
        infoText = getActivity().findViewById(R.id.challengeInfoText);
        Bundle arguments = getArguments();
        if (arguments != null) {
            CharSequence infoTextContent = arguments.getCharSequence("challengeInfoText");
            additionalInfo = arguments.getCharSequence("challengeAddInfo");
            infoText.setText(infoTextContent);
            TextView label = view.findViewById(R.id.challengeInfoLabel);
            label.setText(arguments.getCharSequence("challengeInfoLabel"));
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The first onResume comes before any pause, so the extra text appears only after at least
        // one pause, for example when the user leaves to confirm in another app.
        refreshRequested = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, a recreated fragment would start with false and show the first text again.
        outState.putBoolean("refreshUi", refreshRequested);
    }

}
