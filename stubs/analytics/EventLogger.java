package analytics;

/** Stand-in for the analytics SDK's logger front (renamed internal): writes through its owner's log. */
public final class EventLogger {
    public final Object owner;

    public EventLogger(Object owner) {
        this.owner = owner;
    }
}
