// Stand-in for Firebase Auth (firebase-auth is not served here): a credential that already
// belongs to another account. The local stand-in never raises it.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends Exception {
    public FirebaseAuthUserCollisionException(String message) {
        super(message);
    }
}
