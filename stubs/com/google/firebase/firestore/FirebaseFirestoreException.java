// Stand-in for Firestore's FirebaseFirestoreException: the error a failed Firestore task reports.
package com.google.firebase.firestore;

public final class FirebaseFirestoreException extends Exception {
    /**
     * Carries no error Code, unlike the library's exception.
     */
    public FirebaseFirestoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
