// Stand-in for Firestore's DatabaseInfo (kind 12): the database
// a client works on and its persistence key.
package com.google.firebase.firestore.core;

import model.DatabaseId;

/**
 * Holds no host or SSL flag, which the library's DatabaseInfo carries.
 */
public final class DatabaseInfo {
    public final int kind;
    public final DatabaseId databaseId;
    public final String persistenceKey;

    public DatabaseInfo(int kind, DatabaseId databaseId, String persistenceKey) {
        this.kind = kind;
        this.databaseId = databaseId;
        this.persistenceKey = persistenceKey;
    }
}
