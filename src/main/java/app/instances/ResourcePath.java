/*
 * Represents a location in a repository as a URL-like string and uses that string for equality and
 * hashing, so two instances with equal text compare equal even when built from different Path
 * objects.
 */
package app.instances;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QueryParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class ResourcePath {

    public final Repo repository;

    public final Path path;

    public ResourcePath(Repo repository, Path path) {
        this.repository = repository;
        this.path = path;
        QueryParams defaults = QueryParams.DEFAULT_PARAMS;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof ResourcePath) && toString().equals(obj.toString());
    }

    public final int hashCode() {
        return toString().hashCode();
    }

    /** The parent's string followed by "/" and the URL-encoded last key; the root gives the repository's text. */
    public final String toString() {
        // Each call builds a fresh ResourcePath for the parent and recurses up to the root, so the
        // cost grows with path depth on every toString, equals and hashCode.
        Path parentPath = this.path.getParent();
        ResourcePath parent = parentPath != null ? new ResourcePath(this.repository, parentPath) : null;
        if (parent == null) {
            return this.repository.info.toString();
        }
        try {
            // URLEncoder turns spaces into '+', so they are rewritten as %20; for example, the key
            // "my key" becomes "my+key" and then "my%20key".
            String encodedKey = URLEncoder.encode(this.path.isEmpty() ? null : this.path.getLast().key, "UTF-8").replace("+", "%20");
            return parent.toString() + "/" + encodedKey;
        } catch (UnsupportedEncodingException e) {
            throw new DatabaseException("Failed to URLEncode key: " + (this.path.isEmpty() ? null : this.path.getLast().key), e);
        }
    }
}
