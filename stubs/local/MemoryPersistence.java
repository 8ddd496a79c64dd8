// Stand-in for Firestore's MemoryPersistence: runs each operation as one transaction, one at a time.
package local;

import android.util.Log;

public final class MemoryPersistence {
    /** The local store kept in this persistence (set by the store). */
    public LocalStore store;

    public synchronized void runTransaction(Runnable operation, String action) {
        Log.d("Persistence", "Starting transaction: " + action);
        operation.run();
    }

    public synchronized Object runTransaction(work.Supplier operation, String action) {
        Log.d("Persistence", "Starting transaction: " + action);
        return operation.get();
    }
}
