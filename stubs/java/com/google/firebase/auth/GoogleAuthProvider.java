// Stand-in for Firebase Auth (firebase-auth is not served here): makes a Google credential from
// the Google account's tokens.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com");
    }
}
