// Stand-in for AndroidX core's location reflection helpers (library internals under a renamed
// package): android.location.Location's private field mask and the bits of its accuracy flags
// (Android 8 to 9, where the mask is a byte).
package reflect;

import android.location.Location;

import java.lang.reflect.Field;

public final class LocationFieldMasks {

    private static Field fieldsMaskField;

    private LocationFieldMasks() {
    }

    /** Location's private mFieldsMask, made accessible once and kept. */
    public static Field getFieldsMaskField() throws NoSuchFieldException {
        if (fieldsMaskField == null) {
            Field field = Location.class.getDeclaredField("mFieldsMask");
            field.setAccessible(true);
            fieldsMaskField = field;
        }
        return fieldsMaskField;
    }

    public static int getBearingAccuracyMask() throws NoSuchFieldException, IllegalAccessException {
        return maskOf("HAS_BEARING_ACCURACY_MASK");
    }

    public static int getSpeedAccuracyMask() throws NoSuchFieldException, IllegalAccessException {
        return maskOf("HAS_SPEED_ACCURACY_MASK");
    }

    public static int getVerticalAccuracyMask() throws NoSuchFieldException, IllegalAccessException {
        return maskOf("HAS_VERTICAL_ACCURACY_MASK");
    }

    private static int maskOf(String name) throws NoSuchFieldException, IllegalAccessException {
        Field field = Location.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getInt(null);
    }
}
