// Stand-in for Google's One Tap sign-in (see Identity): the sign-in client. beginSignIn answers
// with a PendingIntent for the account chooser whose intent holds the local Google account (its
// e-mail and a locally made ID token); the chooser's result intent is read back into a
// SignInCredential. A result without the account (the user cancelled) fails as One Tap does.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

final class LocalSignInClient implements SignInClient {
    static final String ACTION_CHOOSE_ACCOUNT = "com.google.android.gms.auth.api.identity.CHOOSE_ACCOUNT";
    static final String EXTRA_EMAIL = "email";
    static final String EXTRA_ID_TOKEN = "googleIdToken";
    private static final String EMAIL = "player@localhost";

    private final Context context;

    LocalSignInClient(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
        Intent chooser = new Intent(ACTION_CHOOSE_ACCOUNT)
                .putExtra(EXTRA_EMAIL, EMAIL)
                .putExtra(EXTRA_ID_TOKEN, "local-google-id-token." + EMAIL);
        PendingIntent pending = PendingIntent.getActivity(context, 0, chooser,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        return Tasks.forResult(new BeginSignInResult(pending));
    }

    @Override
    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        String token = data == null ? null : data.getStringExtra(EXTRA_ID_TOKEN);
        if (token == null) throw new ApiException(Status.RESULT_CANCELED);
        return new SignInCredential(data.getStringExtra(EXTRA_EMAIL), null, null, null, null, null, token, null, null);
    }

    @Override
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }

    @Override
    public Task<PendingIntent> getSignInIntent(GetSignInIntentRequest request) {
        return Tasks.forException(new ApiException(Status.RESULT_CANCELED));
    }

    @Override
    public Task<PendingIntent> getPhoneNumberHintIntent(GetPhoneNumberHintIntentRequest request) {
        return Tasks.forException(new ApiException(Status.RESULT_CANCELED));
    }

    @Override
    public String getPhoneNumberFromIntent(Intent data) throws ApiException {
        throw new ApiException(Status.RESULT_CANCELED);
    }

    @Override
    public ApiKey<zbx> getApiKey() {
        return null;
    }
}
