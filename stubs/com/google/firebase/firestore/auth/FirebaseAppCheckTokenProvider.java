// Stand-in for Firestore's FirebaseAppCheckTokenProvider: the app installs no App Check.
package com.google.firebase.firestore.auth;

public final class FirebaseAppCheckTokenProvider extends CredentialsProvider {
}
