// Stand-in for Firestore's local MaybeDocument proto: a no-document, found document or unknown
// document, and whether it has committed mutations. getDocumentTypeCase: 1 no document,
// 2 document, 3 unknown document, 4 not set.
package localproto;

import com.google.protobuf.GeneratedMessageLite;

import remoteproto.Document;

public final class MaybeDocument extends GeneratedMessageLite {
    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new MaybeDocument());
    }

    public static void setNoDocument(MaybeDocument document, NoDocument value) {
        document.putOneof("type", "noDocument", value);
    }

    public static void setDocument(MaybeDocument document, Document value) {
        document.putOneof("type", "document", value);
    }

    public static void setUnknownDocument(MaybeDocument document, UnknownDocument value) {
        document.putOneof("type", "unknownDocument", value);
    }

    public static void setHasCommittedMutations(MaybeDocument document, boolean value) {
        document.put("hasCommittedMutations", value);
    }

    /**
     * Gives an int where the real message gives a DocumentTypeCase enum, and 4 rather than that
     * enum's number 0 when nothing is set.
     */
    public int getDocumentTypeCase() {
        Object type = oneof("type");
        return "noDocument".equals(type) ? 1 : "document".equals(type) ? 2 : "unknownDocument".equals(type) ? 3 : 4;
    }

    public NoDocument getNoDocument() {
        return (NoDocument) get("noDocument", new NoDocument());
    }

    public Document getDocument() {
        return (Document) get("document", new Document());
    }

    public UnknownDocument getUnknownDocument() {
        return (UnknownDocument) get("unknownDocument", new UnknownDocument());
    }

    public boolean getHasCommittedMutations() {
        return (Boolean) get("hasCommittedMutations", false);
    }
}
