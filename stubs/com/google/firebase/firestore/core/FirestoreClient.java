// Stand-in for Firestore's FirestoreClient: on its AsyncQueue it
// sets up the local store (memory persistence, local serializer RoleWrapper kind 15) and the backend
// connection, then writes batches locally and commits them to the backend.
package com.google.firebase.firestore.core;

import android.content.Context;
import android.util.Log;

import androidx.camera.core.RoleWrapper;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;
import com.google.firebase.firestore.remote.FirebaseClientGrpcMetadataProvider;
import com.google.firebase.firestore.remote.FirestoreBackend;
import com.google.firebase.firestore.remote.RemoteSerializer;
import com.google.firebase.firestore.util.AsyncQueue;

import java.util.ArrayList;
import java.util.List;

import local.LocalDocumentsResult;
import local.LocalStore;
import local.MemoryPersistence;
import mutation.Mutation;
import remoteproto.Write;

public final class FirestoreClient {
    public final AsyncQueue asyncQueue;
    private RemoteSerializer serializer;
    private LocalStore localStore;
    private FirestoreBackend backend;

    /**
     * The credential, App Check and metadata providers are never read; only the settings' host
     * reaches the backend.
     */
    public FirestoreClient(Context context, DatabaseInfo databaseInfo, FirebaseFirestoreSettings settings, FirebaseAuthCredentialsProvider credentials,
            FirebaseAppCheckTokenProvider appCheck, AsyncQueue asyncQueue, FirebaseClientGrpcMetadataProvider metadata) {
        this.asyncQueue = asyncQueue;
        asyncQueue.enqueueAndForget(() -> {
            Log.d("FirestoreClient", "Initializing. Persistence key: " + databaseInfo.persistenceKey);
            serializer = new RemoteSerializer(databaseInfo.databaseId);
            // Persistence is always in memory here; the library's client uses SQLite when the
            // settings enable persistence.
            localStore = new LocalStore(new MemoryPersistence(), new RoleWrapper(15, serializer));
            backend = FirestoreBackend.at(settings.host);
        });
    }

    /** Runs on the AsyncQueue: writes the batch locally, commits it, and acknowledges or rejects it. */
    public void write(List<Mutation> mutations, TaskCompletionSource source) {
        int batchId = -1;
        try {
            LocalDocumentsResult result = localStore.writeLocally(mutations);
            batchId = result.batchId;
            ArrayList<Write> writes = new ArrayList<>();
            for (Mutation mutation : mutations) {
                writes.add(serializer.encodeMutation(mutation));
            }
            localStore.acknowledgeBatch(batchId, RemoteSerializer.decodeVersion(backend.commit(writes)));
            source.setResult(null);
        } catch (RuntimeException e) {
            if (batchId != -1) {
                localStore.rejectBatch(batchId);
            }
            source.setException(e);
        }
    }
}
