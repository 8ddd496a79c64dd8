// Stand-in for Firestore's Document proto: resource name, fields and update time.
package remoteproto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

import java.util.Collections;
import java.util.Map;

public final class Document extends GeneratedMessageLite {
    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new Document());
    }

    public static void setName(Document document, String name) {
        document.put("name", name);
    }

    public static Map mutableFields(Document document) {
        return document.mutableMap("fields");
    }

    public static void setUpdateTime(Document document, Timestamp time) {
        document.put("updateTime", time);
    }

    public String getName() {
        return (String) get("name", "");
    }

    public Map<String, values.Value> getFields() {
        return Collections.unmodifiableMap((Map) get("fields", Collections.emptyMap()));
    }

    public Timestamp getUpdateTime() {
        return (Timestamp) get("updateTime", new Timestamp(0, 0));
    }
}
