// Stand-in for FirebaseFirestoreSettings: the backend host the client writes to.
package com.google.firebase.firestore;

public final class FirebaseFirestoreSettings {
    public static final String DEFAULT_HOST = "firestore.googleapis.com";

    public final String host;

    /**
     * Built directly from a host; the library uses a Builder.
     */
    public FirebaseFirestoreSettings(String host) {
        this.host = host;
    }
}
