// Stand-in for Firebase's Deferred component: a provider that may be absent (null).
package com.google.firebase.inject;

/**
 * A final class with a public provider field, unlike Firebase's Deferred, which is an interface.
 */
public final class Deferred {
    public final Object provider;

    public Deferred(Object provider) {
        this.provider = provider;
    }
}
