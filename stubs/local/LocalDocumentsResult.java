// Stand-in for Firestore's LocalDocumentsResult: the batch id of a local write and the documents
// as they look after it.
package local;

import java.util.HashMap;

public final class LocalDocumentsResult {
    public final int batchId;
    public final HashMap documents;

    private LocalDocumentsResult(int batchId, HashMap documents) {
        this.batchId = batchId;
        this.documents = documents;
    }

    public static LocalDocumentsResult of(int batchId, HashMap documents) {
        return new LocalDocumentsResult(batchId, documents);
    }
}
