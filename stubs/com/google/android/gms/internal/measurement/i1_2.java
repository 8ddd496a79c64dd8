// Stand-in for the Realtime Database's auth token provider (renamed library-internal class): it
// keeps the deferred auth component, which this app does not install.
package com.google.android.gms.internal.measurement;

import app.inject.Dependency;

public final class i1_2 {
    public final Dependency authDependency;

    public i1_2(Dependency authDependency) {
        this.authDependency = authDependency;
    }
}
