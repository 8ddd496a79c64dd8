/*
 * Builds and caches one InstanceEntry per RepoInfo key, so repeated lookups for the same key
 * return the same entry and config. Each new config gets fixed logging defaults, the app, and the
 * two providers created once in the constructor.
 */
package app.instances;

import com.google.firebase.inject.Deferred;
import app.platform.AppHandle;

import app.model.TripleHolder;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.DatabaseConfig;
import com.google.firebase.database.core.RepoInfo;

import java.util.HashMap;

/**
 * Caches one InstanceEntry per RepoInfo. The auth and check providers are built once and shared
 * by every entry.
 */
public final class InstanceRegistry {

    public final AppHandle app;

    public final AndroidAuthTokenProvider authProvider;

    public final TripleHolder checkProvider;

    public final HashMap instances = new HashMap();

    public InstanceRegistry(AppHandle app, Deferred authDependency, Deferred checkDependency) {
        this.app = app;
        this.authProvider = new AndroidAuthTokenProvider(authDependency);
        this.checkProvider = new TripleHolder(checkDependency);
    }

    /**
     * Synchronized because the HashMap is not thread-safe; without it, two callers asking for the
     * same new key at once could both miss and create separate entries.
     */
    public final synchronized InstanceEntry getOrCreate(RepoInfo key) {
        InstanceEntry instanceEntry = (InstanceEntry) this.instances.get(key);
        if (instanceEntry == null) {
            DatabaseConfig config = new DatabaseConfig();
            config.level = 2;
            config.enabled = false;
            this.app.checkActive();
            // Only non-default apps get their own name in the config
            if (!"[DEFAULT]".equals(this.app.name)) {
                this.app.checkActive();
                config.setName(this.app.name);
            }
            synchronized (config) {
                config.app = this.app;
            }
            config.authProvider = this.authProvider;
            config.checkProvider = this.checkProvider;
            instanceEntry = new InstanceEntry(config, key);
            // Entries are never removed, so each entry and its config live as long as the registry
            // does.
            this.instances.put(key, instanceEntry);
        }
        return instanceEntry;
    }
}
