// Stand-in for Firestore's UserDataReader: turns a map of Java values into document fields.
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.ParseContext;

import java.util.LinkedHashMap;
import java.util.Map;

import model.ObjectValue;
import values.Value;

public final class UserDataReader {

    /** Each entry becomes a field; every leaf path is added to the context's field mask. */
    public ObjectValue parseData(Map data, ParseContext context) {
        return ObjectValue.fromMap(parseMap(data, context));
    }

    private Map<String, Value> parseMap(Map<?, ?> data, ParseContext context) {
        LinkedHashMap<String, Value> fields = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            if (!(entry.getKey() instanceof String)) {
                throw new IllegalArgumentException("Map keys must be strings, found " + entry.getKey());
            }
            ParseContext child = context.child((String) entry.getKey());
            Object value = entry.getValue();
            if (value instanceof Map && !((Map) value).isEmpty()) {
                fields.put((String) entry.getKey(), Value.ofMap(parseMap((Map) value, child)));
            } else {
                child.accumulator.fieldMask.add(child.path);
                fields.put((String) entry.getKey(), value instanceof Map ? Value.ofMap(new LinkedHashMap<>()) : Value.of(value));
            }
        }
        return fields;
    }
}
