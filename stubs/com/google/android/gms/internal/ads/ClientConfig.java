// Stand-in for Firestore's DatabaseInfo (renamed library-internal class; kind 12): the database
// a client works on and its persistence key.
package com.google.android.gms.internal.ads;

import model.DatabaseId;

public final class ClientConfig {
    public final int kind;
    public final DatabaseId databaseId;
    public final String persistenceKey;

    public ClientConfig(int kind, DatabaseId databaseId, String persistenceKey) {
        this.kind = kind;
        this.databaseId = databaseId;
        this.persistenceKey = persistenceKey;
    }
}
