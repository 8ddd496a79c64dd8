// Stand-in for the Realtime Database's RepoInfo: host, namespace and whether it uses TLS.
package app.core;

public final class InstanceKey {
    public final String host;
    public final String namespace;
    public final boolean secure;

    public InstanceKey(String host, String namespace, boolean secure) {
        this.host = host;
        this.namespace = namespace;
        this.secure = secure;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof InstanceKey && ((InstanceKey) obj).host.equals(host)
                && ((InstanceKey) obj).namespace.equals(namespace) && ((InstanceKey) obj).secure == secure;
    }

    @Override
    public int hashCode() {
        return (host.hashCode() * 31 + namespace.hashCode()) * 31 + (secure ? 1 : 0);
    }

    /** The database's address, e.g. https://host. */
    @Override
    public String toString() {
        return (secure ? "https" : "http") + "://" + host;
    }
}
