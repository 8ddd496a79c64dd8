// Stand-in for Firestore's FirestoreClient.write task (kind 4):
// runs on the AsyncQueue and writes the mutations, completing the source when the backend
// has them.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class WriteTask implements Runnable {
    public final FirestoreClient client;
    public final List mutations;
    public final TaskCompletionSource completionSource;
    public final int kind;

    public WriteTask(FirestoreClient client, List mutations, TaskCompletionSource completionSource, int kind) {
        this.client = client;
        this.mutations = mutations;
        this.completionSource = completionSource;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.write(mutations, completionSource);
    }
}
