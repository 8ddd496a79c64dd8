// Stand-in for the Realtime Database's Repo: the database it talks to and the server clock
// (local time plus the server's offset, none known here).
package com.google.firebase.database.core;

public final class Repo {
    public final RepoInfo info;
    public final DatabaseConfig config;
    public Clock serverClock = System::currentTimeMillis;

    public Repo(RepoInfo info, DatabaseConfig config) {
        this.info = info;
        this.config = config;
    }

    /** A source of the current time in milliseconds. */
    public interface Clock {
        long millis();
    }
}
