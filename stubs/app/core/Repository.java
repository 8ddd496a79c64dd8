// Stand-in for the Realtime Database's Repo: the database it talks to and the server clock
// (local time plus the server's offset, none known here).
package app.core;

public final class Repository {
    public final InstanceKey info;
    public final Config config;
    public Clock serverClock = System::currentTimeMillis;

    public Repository(InstanceKey info, Config config) {
        this.info = info;
        this.config = config;
    }

    /** A source of the current time in milliseconds. */
    public interface Clock {
        long millis();
    }
}
