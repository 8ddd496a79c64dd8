/*
 * add(Object) writes plain values, Base64 bytes, arrays, collections and maps itself, and any
 * other object through an object encoder, a value encoder, its enum name or the fallback, in that
 * order; encoders write their fields back through add(name, value).
 */
package json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Stand-in for the JSON value writer of an outside encoders library (renamed internal). Writes
 * strings, numbers, booleans, null, byte arrays (Base64), arrays, collections and maps itself and
 * every other object through the configured encoders.
 */
public final class JsonValueWriter {
    public final JsonWriter jsonWriter;
    private final Map<Class<?>, JsonEncoderConfig.Encoder> objectEncoders;
    private final Map<Class<?>, JsonEncoderConfig.Encoder> valueEncoders;
    private final JsonEncoderConfig.Encoder fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonValueWriter(Writer out, Map<Class<?>, JsonEncoderConfig.Encoder> objectEncoders,
            Map<Class<?>, JsonEncoderConfig.Encoder> valueEncoders, JsonEncoderConfig.Encoder fallbackEncoder,
            boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /** Writes one value. */
    public JsonValueWriter add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof CharSequence || value instanceof Character) {
            jsonWriter.value(value.toString());
        } else if (value instanceof byte[]) {
            jsonWriter.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else if (value.getClass().isArray()) {
            jsonWriter.beginArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                add(Array.get(value, i));
            }
            jsonWriter.endArray();
        } else if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : (Collection<?>) value) {
                add(item);
            }
            jsonWriter.endArray();
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Any key is turned into a string here; the real encoders library accepts only
                // String keys and throws an EncodingException for any other.
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            jsonWriter.endObject();
        } else {
            JsonEncoderConfig.Encoder encoder = objectEncoders.get(value.getClass());
            if (encoder == null) {
                JsonEncoderConfig.Encoder valueEncoder = valueEncoders.get(value.getClass());
                if (valueEncoder != null) {
                    valueEncoder.encode(value, this);
                    return this;
                }
                if (value instanceof Enum) {
                    jsonWriter.value(((Enum<?>) value).name());
                    return this;
                }
                encoder = fallbackEncoder;
            }
            jsonWriter.beginObject();
            encoder.encode(value, this);
            jsonWriter.endObject();
        }
        return this;
    }

    /** Writes one field of the object being encoded; a null is left out when nulls are ignored. */
    public JsonValueWriter add(String name, Object value) throws IOException {
        if (value == null && ignoreNullValues) {
            return this;
        }
        jsonWriter.name(name);
        return add(value);
    }

    /** Flushes what was written; the underlying writer stays open. */
    public void close() throws IOException {
        jsonWriter.flush();
    }
}
