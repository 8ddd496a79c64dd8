// Stand-in for Firestore's void error transformer: a write's result becomes Void; a failure
// stays a failure, a non-Firestore error wrapped as a FirebaseFirestoreException.
package com.google.firebase.firestore.util;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestoreException;

public final class ErrorTransformer implements Continuation<Object, Void> {
    public static final ErrorTransformer INSTANCE = new ErrorTransformer();

    @Override
    public Void then(Task<Object> task) throws Exception {
        if (task.isSuccessful()) {
            return null;
        }
        Exception error = task.getException();
        throw error instanceof FirebaseFirestoreException ? error : new FirebaseFirestoreException(String.valueOf(error.getMessage()), error);
    }
}
