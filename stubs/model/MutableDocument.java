// Stand-in for Firestore's MutableDocument. documentType: 1 invalid, 2 found, 3 no document,
// 4 unknown document. documentState: 1 synced, 2 committed mutations, 3 local mutations.
package model;

/**
 * Unlike the real class it keeps no read time, and type and state are bare ints that nothing here
 * range-checks, so any int can be stored.
 */
public final class MutableDocument {
    public final DocumentKey key;
    public int documentType = 1;
    public SnapshotVersion version = SnapshotVersion.NONE;
    public ObjectValue data = new ObjectValue();
    public int documentState = 1;

    public MutableDocument(DocumentKey key) {
        this.key = key;
    }

    public static MutableDocument newNoDocument(DocumentKey key, SnapshotVersion version) {
        MutableDocument document = new MutableDocument(key);
        document.documentType = 3;
        document.version = version;
        return document;
    }

    public MutableDocument convertToFoundDocument(SnapshotVersion version, ObjectValue value) {
        this.version = version;
        this.documentType = 2;
        this.data = value;
        this.documentState = 1;
        return this;
    }

    public void setVersion(SnapshotVersion version) {
        this.version = version;
    }

    public boolean isFoundDocument() {
        return documentType == 2;
    }

    public boolean hasLocalMutations() {
        return documentState == 3;
    }

    public MutableDocument copy() {
        MutableDocument copy = new MutableDocument(key);
        copy.documentType = documentType;
        copy.version = version;
        copy.data = data.clone();
        copy.documentState = documentState;
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MutableDocument)) {
            return false;
        }
        MutableDocument other = (MutableDocument) obj;
        return other.key.equals(key) && other.documentType == documentType && other.version.equals(version)
                && other.data.equals(data) && other.documentState == documentState;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Document{key=" + key + ", type=" + documentType + ", version=" + version + ", data=" + data
                + ", state=" + documentState + "}";
    }
}
