// Stand-in for Firestore's Write proto: an update (with an optional field mask), or a transform
// of a document, with update transforms and a current-document precondition.
package remoteproto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

import java.util.List;

public final class Write extends GeneratedMessageLite {
    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new Write());
    }

    /** A builder starting from a copy of write. */
    public static GeneratedMessageLite.Builder newBuilder(Write write) {
        write.makeImmutable();
        GeneratedMessageLite.Builder builder = new GeneratedMessageLite.Builder(write);
        builder.copyOnWrite();
        return builder;
    }

    public static void setUpdate(Write write, Document update) {
        write.putOneof("operation", "update", update);
    }

    public static void setTransform(Write write, DocumentTransform transform) {
        write.putOneof("operation", "transform", transform);
    }

    public static void setUpdateMask(Write write, List<String> fieldPaths) {
        write.put("updateMask", fieldPaths);
    }

    public static void addUpdateTransforms(Write write, FieldTransform transform) {
        write.add("updateTransforms", transform);
    }

    /** Precondition: exists, or an update time (either may be null). */
    public static void setCurrentDocument(Write write, Boolean exists, Timestamp updateTime) {
        write.put("exists", exists);
        write.put("updateTime", updateTime);
    }

    public boolean hasUpdate() {
        return "update".equals(oneof("operation"));
    }

    public Document getUpdate() {
        return (Document) get("update", new Document());
    }

    public boolean hasTransform() {
        return "transform".equals(oneof("operation"));
    }

    public DocumentTransform getTransform() {
        return (DocumentTransform) get("transform", new DocumentTransform());
    }

    public boolean hasUpdateMask() {
        return has("updateMask");
    }

    public List<String> getUpdateMask() {
        return list("updateMask");
    }

    public List<FieldTransform> getUpdateTransformsList() {
        return list("updateTransforms");
    }

    public Boolean getCurrentDocumentExists() {
        // Unset gives null here; Firestore's Precondition proto holds exists as a plain boolean,
        // which reads false when unset.
        return (Boolean) get("exists", null);
    }

    public Timestamp getCurrentDocumentUpdateTime() {
        // Unset gives null, where the generated getter would give the default Timestamp.
        return (Timestamp) get("updateTime", null);
    }

    /** Stand-in for the DocumentTransform proto: a document name and its field transforms. */
    public static final class DocumentTransform extends GeneratedMessageLite {
        public static GeneratedMessageLite.Builder newBuilder() {
            return new GeneratedMessageLite.Builder(new DocumentTransform());
        }

        public static void setDocument(DocumentTransform transform, String name) {
            transform.put("document", name);
        }

        public static void addFieldTransforms(DocumentTransform transform, FieldTransform fieldTransform) {
            transform.add("fieldTransforms", fieldTransform);
        }

        public String getDocument() {
            return (String) get("document", "");
        }

        public List<FieldTransform> getFieldTransformsList() {
            return list("fieldTransforms");
        }
    }
}
