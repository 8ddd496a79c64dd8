// Stand-in for the protobuf-lite helper that casts a field-set key to its field descriptor. This
// app defines no extension descriptors, so it only hands the key back.
package helpers;

public final class CastHelper {
    private CastHelper() {
    }

    public static Object cast(Object key) {
        return key;
    }
}
