/*
 * Pairs a repository key with the database config built for it, plus a repository slot that stays
 * null until something assigns it.
 */
package app.instances;

import com.google.firebase.database.core.DatabaseConfig;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.RepoInfo;

public final class InstanceEntry {

    public final RepoInfo key;

    public final DatabaseConfig config;

    public Repo repository;

    public InstanceEntry(DatabaseConfig config, RepoInfo key) {
        this.key = key;
        this.config = config;
    }
}
