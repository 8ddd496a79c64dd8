package options;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for CameraX's mutable options bundle (renamed internal): options by key, changed in
 * place. RoleWrapper kind 5 takes a read-only copy of it.
 */
public final class OptionsBuilder {
    public final Map<Object, Object> values = new HashMap<>();

    /** Inserts or replaces the value of one option. */
    public void insertOption(Object option, Object value) {
        values.put(option, value);
    }
}
