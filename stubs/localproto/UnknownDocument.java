// Stand-in for Firestore's local UnknownDocument proto: a document known to exist at a version, contents unknown.
package localproto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

public final class UnknownDocument extends GeneratedMessageLite {
    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new UnknownDocument());
    }

    public static void setName(UnknownDocument document, String name) {
        document.put("name", name);
    }

    public static void setVersion(UnknownDocument document, Timestamp time) {
        document.put("version", time);
    }

    public String getName() {
        return (String) get("name", "");
    }

    public Timestamp getVersion() {
        return (Timestamp) get("version", new Timestamp(0, 0));
    }
}
