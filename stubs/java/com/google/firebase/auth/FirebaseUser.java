// Stand-in for Firebase Auth (firebase-auth is not served here): the local user. Its ID token is
// a locally made string; a user signed in with a credential lists that provider (with a local
// e-mail) in its provider data.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUser implements UserInfo {
    private final String uid;
    private boolean anonymous;
    private String email;
    private final List<UserInfo> providerData = new ArrayList<>();

    FirebaseUser(String uid, boolean anonymous, AuthCredential credential) {
        this.uid = uid;
        this.anonymous = anonymous;
        if (credential != null) addProvider(credential);
    }

    private void addProvider(AuthCredential credential) {
        final String providerEmail = "user-" + uid.substring(0, 8) + "@localhost";
        providerData.add(new UserInfo() {
            @Override
            public String getEmail() {
                return providerEmail;
            }
        });
    }

    @Override
    public String getEmail() {
        return email;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public List<? extends UserInfo> getProviderData() {
        return providerData;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("local-id-token." + uid));
    }

    /** Links the credential to this user: an anonymous user keeps its uid and becomes a full one. */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        if (credential == null) return Tasks.forException(new IllegalArgumentException("no credential"));
        anonymous = false;
        addProvider(credential);
        return Tasks.forResult(new AuthResult(this));
    }

    public Task<Void> updateEmail(String email) {
        this.email = email;
        return Tasks.forResult(null);
    }
}
