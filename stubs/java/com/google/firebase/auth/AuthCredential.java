// Stand-in for Firebase Auth (firebase-auth is not served here): a provider's credential.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;

    AuthCredential(String provider) {
        this.provider = provider;
    }
}
