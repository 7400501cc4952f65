// Stand-in for a piece of the 3DS2 SDK under ru.lorvimex.tds.sdk that the tree does not hold
// (its transaction2 package): closes a challenge screen when its transaction announces that it
// closed (a broadcast that names the SDK transaction id).
package ru.lorvimex.tds.sdk.transaction2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TransactionClosedReceiver extends BroadcastReceiver {
    private final String sdkTransactionId;
    private final ChallengeView view;

    public TransactionClosedReceiver(String sdkTransactionId, ChallengeView view) {
        this.sdkTransactionId = sdkTransactionId;
        this.view = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String closedId = intent.getStringExtra("sdkTransactionId");
        if (closedId != null && closedId.equals(sdkTransactionId)) {
            view.close();
        }
    }
}
