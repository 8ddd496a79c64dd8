// Stand-in for Firestore's ObjectValue: a document's fields as a tree of map values.
package model;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mutation.FieldMask;
import values.Value;

public final class ObjectValue {
    private Value root;

    public ObjectValue() {
        this(Value.ofMap(new LinkedHashMap<>()));
    }

    private ObjectValue(Value root) {
        this.root = root;
    }

    public static ObjectValue fromMap(Map<String, Value> fields) {
        return new ObjectValue(Value.ofMap(fields));
    }

    /** The value at path, or null when a segment is missing. */
    public Value get(FieldPath path) {
        Value current = root;
        for (String segment : path.segments) {
            current = current.getFields().get(segment);
            if (current == null) {
                return null;
            }
        }
        return current;
    }

    /** Sets the value at path, making the maps on the way. */
    public void set(Value value, FieldPath path) {
        // Takes value before path, the reverse of the real set(path, value); an empty path throws
        // IndexOutOfBoundsException here, not the real AssertionError.
        root = with(root, path.segments, value);
    }

    public void delete(FieldPath path) {
        // Deleting a.b when a is missing or not a map leaves an empty map at a here, where the
        // real class leaves the document unchanged.
        root = with(root, path.segments, null);
    }

    private static Value with(Value map, List<String> segments, Value value) {
        LinkedHashMap<String, Value> fields = new LinkedHashMap<>(map.getFields());
        String head = segments.get(0);
        if (segments.size() == 1) {
            if (value == null) {
                fields.remove(head);
            } else {
                fields.put(head, value);
            }
        } else {
            Value child = fields.get(head);
            fields.put(head, with(child != null && child.type == Value.MAP ? child : Value.ofMap(new LinkedHashMap<>()),
                    segments.subList(1, segments.size()), value));
        }
        return Value.ofMap(fields);
    }

    public Value build() {
        return root;
    }

    public Value buildProto() {
        return root;
    }

    /** The mask of every leaf field in fields (a non-empty map counts by its leaves). */
    public static FieldMask maskOf(Map<String, Value> fields) {
        HashSet<FieldPath> paths = new HashSet<>();
        collect(fields, FieldPath.EMPTY, paths);
        return new FieldMask(paths);
    }

    private static void collect(Map<String, Value> fields, FieldPath parent, HashSet<FieldPath> paths) {
        for (Map.Entry<String, Value> entry : fields.entrySet()) {
            FieldPath path = (FieldPath) parent.append(entry.getKey());
            if (entry.getValue().type == Value.MAP && !entry.getValue().getFields().isEmpty()) {
                collect(entry.getValue().getFields(), path, paths);
            } else {
                paths.add(path);
            }
        }
    }

    @Override
    public ObjectValue clone() {
        return new ObjectValue(root);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ObjectValue && ((ObjectValue) obj).root.equals(root);
    }

    @Override
    public int hashCode() {
        return root.hashCode();
    }

    @Override
    public String toString() {
        return root.toString();
    }
}
