// Stand-in for protobuf-lite's GeneratedMessageLite and its Builder: a message whose fields are kept
// by name. makeImmutable() makes it immutable; its Builder copies it before a change once it is.
package com.google.protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields sit in a map keyed by name, and the class does not implement MessageLite; protobuf's
 * generated messages keep typed fields and serialize themselves.
 */
public abstract class GeneratedMessageLite implements Cloneable {
    private HashMap<String, Object> fields = new HashMap<>();
    boolean immutable;

    public final void makeImmutable() {
        immutable = true;
    }

    protected final Object get(String name, Object absent) {
        Object value = fields.get(name);
        return value == null ? absent : value;
    }

    protected final boolean has(String name) {
        return fields.containsKey(name);
    }

    protected final void put(String name, Object value) {
        checkMutable();
        fields.put(name, value);
    }

    /** Sets one member of a oneof group, clearing the member set before. */
    protected final void putOneof(String group, String name, Object value) {
        checkMutable();
        fields.remove(fields.get(group));
        fields.put(group, name);
        fields.put(name, value);
    }

    /** The oneof member that is set, or null. */
    protected final Object oneof(String group) {
        return fields.get(group);
    }

    protected final List list(String name) {
        return Collections.unmodifiableList((List) get(name, Collections.emptyList()));
    }

    protected final void add(String name, Object value) {
        checkMutable();
        ((List) fields.computeIfAbsent(name, k -> new ArrayList<>())).add(value);
    }

    protected final Map mutableMap(String name) {
        checkMutable();
        return (Map) fields.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** A mutable copy; its lists and maps are its own. */
    final GeneratedMessageLite copy() {
        try {
            GeneratedMessageLite copy = (GeneratedMessageLite) super.clone();
            copy.immutable = false;
            copy.fields = new HashMap<>();
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                Object value = entry.getValue();
                copy.fields.put(entry.getKey(), value instanceof List ? new ArrayList<>((List) value)
                        : value instanceof Map ? new LinkedHashMap<>((Map) value) : value);
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    private void checkMutable() {
        if (immutable) {
            throw new UnsupportedOperationException("Message is immutable");
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && fields.equals(((GeneratedMessageLite) obj).fields);
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + fields.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + fields;
    }

    /** Builds a message: instance is the message being built. */
    public static final class Builder {
        public GeneratedMessageLite instance;

        public Builder(GeneratedMessageLite message) {
            this.instance = message;
        }

        /** A built (immutable) message is copied before the next change. */
        public void copyOnWrite() {
            if (instance.immutable) {
                instance = instance.copy();
            }
        }

        /** The message, made immutable. */
        public GeneratedMessageLite build() {
            // Required fields are not checked here, whereas protobuf's build() throws on an
            // uninitialized message.
            instance.makeImmutable();
            return instance;
        }
    }
}
