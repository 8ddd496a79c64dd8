// Stand-in for the Realtime Database's AndroidAuthTokenProvider: it
// keeps the deferred auth component, which this app does not install.
package com.google.firebase.database.android;

import app.inject.Dependency;

public final class AndroidAuthTokenProvider {
    public final Dependency authDependency;

    public AndroidAuthTokenProvider(Dependency authDependency) {
        this.authDependency = authDependency;
    }
}
