// Stand-in for Firestore's local NoDocument proto: a document known not to exist at read time.
package localproto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

public final class NoDocument extends GeneratedMessageLite {
    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new NoDocument());
    }

    public static void setName(NoDocument document, String name) {
        document.put("name", name);
    }

    public static void setReadTime(NoDocument document, Timestamp time) {
        document.put("readTime", time);
    }

    public String getName() {
        return (String) get("name", "");
    }

    public Timestamp getReadTime() {
        return (Timestamp) get("readTime", new Timestamp(0, 0));
    }
}
