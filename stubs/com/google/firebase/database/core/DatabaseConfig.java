// Stand-in for the Realtime Database's DatabaseConfig: log level, persistence flag, session
// name, app and the auth and app-check token providers.
package com.google.firebase.database.core;

import app.platform.AppHandle;

public final class DatabaseConfig {
    public int level;
    public boolean enabled;
    public String name = "default";
    public AppHandle app;
    public Object authProvider;
    public Object checkProvider;

    /** The session persistence key; it must not be empty. */
    public void setName(String name) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("Session identifier is not allowed to be empty or null!");
        }
        this.name = name;
    }
}
