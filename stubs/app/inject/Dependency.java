// Stand-in for Firebase's Deferred component: a provider that may be absent (null).
package app.inject;

public final class Dependency {
    public final Object provider;

    public Dependency(Object provider) {
        this.provider = provider;
    }
}
