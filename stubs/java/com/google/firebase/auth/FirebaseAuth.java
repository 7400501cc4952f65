// Stand-in for Firebase Auth (firebase-auth is not served here): a local, in-memory account.
// Anonymous sign-in and sign-in with a credential make a local user whose ID token is a locally
// made string; nothing reaches Google. Results come as play-services-tasks Tasks.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        currentUser = new FirebaseUser(UUID.randomUUID().toString(), true, null);
        return Tasks.forResult(new AuthResult(currentUser));
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null) return Tasks.forException(new IllegalArgumentException("no credential"));
        currentUser = new FirebaseUser(UUID.randomUUID().toString(), false, credential);
        return Tasks.forResult(new AuthResult(currentUser));
    }
}
