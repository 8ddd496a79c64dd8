// Stand-in for Firestore's CredentialsProvider (renamed library-internal class): the source of
// the token sent with each backend call.
package com.bumptech.glide;

public abstract class CredentialsProvider {
    /** The token for the next call, or null when there is no signed-in user or app check. */
    public abstract String getToken();
}
