package json;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the JSON data-encoder configuration of an outside encoders library (renamed
 * internal): encoders by exact class, the fallback for classes with none, and whether null
 * fields are left out. RoleWrapper's serialize hands these to a JsonValueWriter.
 */
public final class JsonEncoderConfig {
    /** Writes one object through the writer it is given. */
    public interface Encoder {
        void encode(Object value, JsonValueWriter writer) throws IOException;
    }

    /** Each writes the fields of its object (writer.add(name, value)) inside a JSON object. */
    public final Map<Class<?>, Encoder> objectEncoders;
    /** Each writes its object as one JSON value (writer.add(value)). */
    public final Map<Class<?>, Encoder> valueEncoders;
    /** Object encoder for a class found in neither map. */
    public final Encoder fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonEncoderConfig(Map<Class<?>, Encoder> objectEncoders, Map<Class<?>, Encoder> valueEncoders,
            Encoder fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
