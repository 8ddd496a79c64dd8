package app.instances;

import app.core.Config;
import app.core.InstanceKey;
import app.core.Repository;

public final class InstanceEntry {

    public final InstanceKey key;

    public final Config config;

    /**
     * Not set by the constructor; stays null until assigned.
     */
    public Repository repository;

    public InstanceEntry(Config config, InstanceKey key) {
        this.key = key;
        this.config = config;
    }
}
