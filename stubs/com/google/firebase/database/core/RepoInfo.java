// Stand-in for the Realtime Database's RepoInfo: host, namespace and whether it uses TLS.
package com.google.firebase.database.core;

public final class RepoInfo {
    public final String host;
    public final String namespace;
    public final boolean secure;

    public RepoInfo(String host, String namespace, boolean secure) {
        this.host = host;
        this.namespace = namespace;
        this.secure = secure;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RepoInfo && ((RepoInfo) obj).host.equals(host)
                && ((RepoInfo) obj).namespace.equals(namespace) && ((RepoInfo) obj).secure == secure;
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
