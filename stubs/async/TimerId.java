package async;

/** Stand-in for the work queue's timer names. */
public enum TimerId {
    GARBAGE_COLLECTION
}
