// Stand-in for Firestore's StructuredQuery.CollectionSelector proto.
package remoteproto;

import com.google.protobuf.A_2;
import com.google.protobuf.C_2;

public final class CollectionSelector extends C_2 {
    public static A_2 newBuilder() {
        return new A_2(new CollectionSelector());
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
