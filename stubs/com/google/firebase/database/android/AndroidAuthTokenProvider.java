// Stand-in for the Realtime Database's AndroidAuthTokenProvider: it
// keeps the deferred auth component, which this app does not install.
package com.google.firebase.database.android;

import com.google.firebase.inject.Deferred;

public final class AndroidAuthTokenProvider {
    public final Deferred authDependency;

    public AndroidAuthTokenProvider(Deferred authDependency) {
        this.authDependency = authDependency;
    }
}
