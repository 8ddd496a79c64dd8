// Stand-in for Firestore's StructuredQuery.CollectionSelector proto.
package remoteproto;

import com.google.protobuf.GeneratedMessageLite;

public final class CollectionSelector extends GeneratedMessageLite {
    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new CollectionSelector());
    }

    public static void setCollectionId(CollectionSelector selector, String id) {
        selector.put("collectionId", id);
    }

    public static void setAllDescendants(CollectionSelector selector, boolean all) {
        selector.put("allDescendants", all);
    }

    public String getCollectionId() {
        return (String) get("collectionId", "");
    }

    public boolean getAllDescendants() {
        return (Boolean) get("allDescendants", false);
    }
}
