// Stand-in for Firebase Auth (firebase-auth is not served here): what a user or a provider knows.
package com.google.firebase.auth;

public interface UserInfo {
    String getEmail();
}
