// Stand-in for Firestore's local NoDocument proto: a document known not to exist at read time.
package localproto;

import com.google.protobuf.A_2;
import com.google.protobuf.C_2;
import com.google.protobuf.Timestamp;

public final class NoDocument extends C_2 {
    public static A_2 newBuilder() {
        return new A_2(new NoDocument());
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
