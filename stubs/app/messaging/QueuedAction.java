package app.messaging;

/**
 * Stand-in for a renamed library runnable. Kind 19: one garbage-collection run of the
 * MessagingStateHolder scheduler (kind 9) against its target, then the next run is scheduled.
 */
public final class QueuedAction implements Runnable {
    public final int kind;
    public final MessagingStateHolder owner;

    public QueuedAction(int kind, MessagingStateHolder owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        ((gc.GcTarget) owner.value).collectGarbage((gc.GarbageCollector) owner.holder);
        owner.loaded = true;
        owner.start();
    }
}
