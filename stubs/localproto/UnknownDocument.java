// Stand-in for Firestore's local UnknownDocument proto: a document known to exist at a version, contents unknown.
package localproto;

import com.google.protobuf.A_2;
import com.google.protobuf.C_2;
import com.google.protobuf.x0_2;

public final class UnknownDocument extends C_2 {
    public static A_2 newBuilder() {
        return new A_2(new UnknownDocument());
    }

    public static void setName(UnknownDocument document, String name) {
        document.put("name", name);
    }

    public static void setVersion(UnknownDocument document, x0_2 time) {
        document.put("version", time);
    }

    public String getName() {
        return (String) get("name", "");
    }

    public x0_2 getVersion() {
        return (x0_2) get("version", new x0_2(0, 0));
    }
}
