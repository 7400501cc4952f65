// Stand-in for a piece of the 3DS2 SDK under ru.lorvimex.tds.sdk that the tree does not hold
// (its callback package): what a challenge screen tells its transaction (the tree's
// ChallengeTransaction implements it).
package ru.lorvimex.tds.sdk.callback;

import android.app.Activity;
import ru.lorvimex.tds.sdk.model.ResendFlag;

public interface ChallengeDataCallback {
    void continueChallenge(Activity activity, String result, ResendFlag resendChallenge, boolean oobContinueParameter);

    void cancel();
}
