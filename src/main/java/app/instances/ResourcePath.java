package app.instances;

import app.core.Path;
import app.core.Repository;
import app.support.Defaults;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Identity is the rendered string: two instances are equal exactly when toString() matches, which
 * keeps equals and hashCode consistent.
 */
public final class ResourcePath {

    public final Repository repository;

    public final Path path;

    public ResourcePath(Repository repository, Path path) {
        this.repository = repository;
        this.path = path;
        Defaults defaults = Defaults.INSTANCE;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof ResourcePath) && toString().equals(obj.toString());
    }

    public final int hashCode() {
        return toString().hashCode();
    }

    /** The parent's string followed by "/" and the URL-encoded last key; the root gives the repository's text. */
    public final String toString() {
        Path path = this.path;
        Path parentPath = path.getParent();
        // Recursion renders the parent first; a path with no parent ends it and renders as the
        // repository's info.
        ResourcePath resourcePath = parentPath != null ? new ResourcePath(this.repository, parentPath) : null;
        Repository repository = this.repository;
        if (resourcePath == null) {
            return repository.info.toString();
        }
        try {
            // URLEncoder turns spaces into "+", so they are rewritten as "%20" for a path segment,
            // e.g. "a b" becomes "a%20b".
            String strReplace = URLEncoder.encode(path.isEmpty() ? null : path.getLast().key, "UTF-8").replace("+", "%20");
            String pathResourcePath = resourcePath.toString();
            StringBuilder sb = new StringBuilder();
            sb.append(pathResourcePath);
            sb.append("/");
            sb.append(strReplace);
            return sb.toString();
        } catch (UnsupportedEncodingException e2) {
            StringBuilder sb2 = new StringBuilder("Failed to URLEncode key: ");
            sb2.append(path.isEmpty() ? null : path.getLast().key);
            throw new InstanceException(sb2.toString(), e2);
        }
    }
}
