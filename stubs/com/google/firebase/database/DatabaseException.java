// Stand-in for the Realtime Database's DatabaseException.
package com.google.firebase.database;

public final class DatabaseException extends RuntimeException {
    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
