// Stand-in for Firestore's Target.DocumentsTarget proto: the names of the documents listened to.
package remoteproto;

import com.google.protobuf.A_2;
import com.google.protobuf.C_2;

public final class DocumentsTarget extends C_2 {
    public static A_2 newBuilder() {
        return new A_2(new DocumentsTarget());
    }

    public static void addDocuments(DocumentsTarget target, String name) {
        target.add("documents", name);
    }

    public int getDocumentsCount() {
        return list("documents").size();
    }

    public String getFirstDocument() {
        return (String) list("documents").get(0);
    }
}
