// Stand-in for FirebaseFirestore: the default database of the app (project id = package name),
// its settings, token providers and AsyncQueue; the client is made on first use by the caller.
package com.google.firebase.firestore;

import android.content.Context;

import com.google.firebase.firestore.auth.CredentialsProvider;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.remote.FirebaseClientGrpcMetadataProvider;
import com.google.firebase.firestore.remote.GrpcMetadataProvider;
import com.google.firebase.firestore.util.AsyncQueue;

import model.DatabaseId;

public final class FirebaseFirestore {
    private static FirebaseFirestore instance;

    public final Context context;
    public final DatabaseId databaseId;
    public final String persistenceKey;
    public final FirebaseFirestoreSettings settings;
    public final CredentialsProvider authProvider = new FirebaseAuthCredentialsProvider();
    public final CredentialsProvider appCheckProvider = new FirebaseAppCheckTokenProvider();
    public final AsyncQueue asyncQueue = new AsyncQueue();
    public final GrpcMetadataProvider metadataProvider = new FirebaseClientGrpcMetadataProvider();
    public final UserDataReader userDataReader = new UserDataReader();
    public volatile FirestoreClient client;

    private FirebaseFirestore(Context context, DatabaseId databaseId, String persistenceKey, FirebaseFirestoreSettings settings) {
        this.context = context;
        this.databaseId = databaseId;
        this.persistenceKey = persistenceKey;
        this.settings = settings;
    }

    /**
     * Takes a Context and keeps a single instance; the library's getInstance takes a FirebaseApp,
     * keeps one instance per database and reads the project id from the app's options, not from
     * the package name.
     */
    public static synchronized FirebaseFirestore getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            instance = new FirebaseFirestore(app, DatabaseId.forProject(app.getPackageName()), "[DEFAULT]",
                    new FirebaseFirestoreSettings(FirebaseFirestoreSettings.DEFAULT_HOST));
        }
        return instance;
    }
}
