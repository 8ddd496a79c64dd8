// Stand-in for Firestore's Target.DocumentsTarget proto: the names of the documents listened to.
package remoteproto;

import com.google.protobuf.GeneratedMessageLite;

public final class DocumentsTarget extends GeneratedMessageLite {
    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new DocumentsTarget());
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
