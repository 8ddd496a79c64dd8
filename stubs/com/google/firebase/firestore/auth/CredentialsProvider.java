// Stand-in for Firestore's CredentialsProvider: the source of a
// user's token. The app signs no user in, so the backend stand-in is called without one.
package com.google.firebase.firestore.auth;

/**
 * Declares no token methods, unlike the library's getToken and setChangeListener.
 */
public abstract class CredentialsProvider {
}
