// Stand-in for Firestore's CredentialsProvider (renamed library-internal class): the source of a
// user's token. The app signs no user in, so the backend stand-in is called without one.
package com.bumptech.glide;

public abstract class CredentialsProvider {
}
