// Stand-in for Firestore's Value proto: null, boolean, integer, double, string or map.
package values;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class Value {
    public static final int NULL = 0, BOOLEAN = 1, INTEGER = 2, DOUBLE = 3, STRING = 4, MAP = 5;
    public static final Value NULL_VALUE = new Value(NULL, null);

    public final int type;
    private final Object value;

    private Value(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public static Value of(Object object) {
        if (object == null) {
            return NULL_VALUE;
        } else if (object instanceof Boolean) {
            return new Value(BOOLEAN, object);
        } else if (object instanceof Integer || object instanceof Long) {
            return new Value(INTEGER, ((Number) object).longValue());
        } else if (object instanceof Number) {
            return new Value(DOUBLE, ((Number) object).doubleValue());
        } else if (object instanceof String) {
            return new Value(STRING, object);
        }
        throw new IllegalArgumentException("Unsupported field value: " + object.getClass().getName());
    }

    public static Value ofMap(Map<String, Value> fields) {
        return new Value(MAP, Collections.unmodifiableMap(new LinkedHashMap<>(fields)));
    }

    public boolean getBooleanValue() {
        return type == BOOLEAN && (Boolean) value;
    }

    public long getIntegerValue() {
        return type == INTEGER ? (Long) value : 0L;
    }

    public double getDoubleValue() {
        return type == DOUBLE ? (Double) value : 0.0;
    }

    public String getStringValue() {
        return type == STRING ? (String) value : "";
    }

    public boolean isNumber() {
        return type == INTEGER || type == DOUBLE;
    }

    /** The fields of a map value (empty for other types). */
    public Map<String, Value> getFields() {
        return type == MAP ? (Map<String, Value>) value : Collections.emptyMap();
    }

    /** Proto accessor: this value read as a map value. */
    public Value getMapValue() {
        // Returns this same Value for a map, while Firestore's Value proto returns a separate
        // MapValue message that holds getFieldsMap.
        return type == MAP ? this : ofMap(Collections.emptyMap());
    }

    public Map<String, Value> getFieldsMap() {
        return getFields();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Value && ((Value) obj).type == type && Objects.equals(((Value) obj).value, value);
    }

    @Override
    public int hashCode() {
        return type * 31 + Objects.hashCode(value);
    }

    @Override
    public String toString() {
        // Prints only the wrapped value, such as 42 or true, while a proto message's toString
        // lists its set fields by name.
        return String.valueOf(value);
    }
}
