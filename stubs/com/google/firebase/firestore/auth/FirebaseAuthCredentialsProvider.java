// Stand-in for Firestore's FirebaseAuthCredentialsProvider: the app installs no Firebase Auth.
package com.google.firebase.firestore.auth;

public final class FirebaseAuthCredentialsProvider extends CredentialsProvider {
}
