// Stand-in for Firestore's local NoDocument proto: a document known not to exist at read time.
package localproto;

import com.google.protobuf.A_2;
import com.google.protobuf.C_2;
import com.google.protobuf.x0_2;

public final class NoDocument extends C_2 {
    public static A_2 newBuilder() {
        return new A_2(new NoDocument());
    }

    public static void setName(NoDocument document, String name) {
        document.put("name", name);
    }

    public static void setReadTime(NoDocument document, x0_2 time) {
        document.put("readTime", time);
    }

    public String getName() {
        return (String) get("name", "");
    }

    public x0_2 getReadTime() {
        return (x0_2) get("readTime", new x0_2(0, 0));
    }
}
