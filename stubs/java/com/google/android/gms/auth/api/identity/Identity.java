// Stand-in for Google's One Tap sign-in (Google sign-in is a sign-in service; nothing here reaches
// Google). It takes the place of play-services-auth's Identity so that the sign-in client is the
// local one below: it offers one local Google account, and the account chooser's answer carries
// that account's locally made ID token.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.content.Context;

public final class Identity {
    private Identity() {
    }

    public static SignInClient getSignInClient(Activity activity) {
        return new LocalSignInClient(activity);
    }

    public static SignInClient getSignInClient(Context context) {
        return new LocalSignInClient(context);
    }
}
