// Stand-in for FirebaseFirestoreSettings: the backend host the client writes to.
package settings;

public final class FirestoreSettings {
    public static final String DEFAULT_HOST = "firestore.googleapis.com";

    public final String host;

    public FirestoreSettings(String host) {
        this.host = host;
    }
}
