package app.location;

import reflect.LocationFieldMasks;

import android.location.Location;

/**
 * Accuracy accessors for {@link Location}, and helpers that clear its accuracy flags through reflection.
 */
public abstract class LocationAccuracy {

    public static float getBearingAccuracy(Location location) {
        return location.getBearingAccuracyDegrees();
    }

    public static void setBearingAccuracy(Location location, float accuracyDegrees) {
        location.setBearingAccuracyDegrees(accuracyDegrees);
    }

    public static boolean hasBearingAccuracy(Location location) {
        return location.hasBearingAccuracy();
    }

    /**
     * Clears one bit in the Location's private mask byte: read, AND with the complement of the
     * mask, write back. For example, byte 0b0110 with mask 0b0100 becomes 0b0010.
     */
    public static void clearBearingAccuracyFlag(Location location) {
        try {
            LocationFieldMasks.getFieldsMaskField().setByte(location, (byte) (LocationFieldMasks.getFieldsMaskField().getByte(location) & ~LocationFieldMasks.getBearingAccuracyMask()));
        } catch (NoSuchFieldException e) {
            NoSuchFieldError noSuchFieldError = new NoSuchFieldError();
            noSuchFieldError.initCause(e);
            throw noSuchFieldError;
        } catch (IllegalAccessException e) {
            IllegalAccessError illegalAccessError = new IllegalAccessError();
            illegalAccessError.initCause(e);
            throw illegalAccessError;
        }
    }

    public static float getSpeedAccuracy(Location location) {
        return location.getSpeedAccuracyMetersPerSecond();
    }

    public static void setSpeedAccuracy(Location location, float accuracyMeterPerSecond) {
        location.setSpeedAccuracyMetersPerSecond(accuracyMeterPerSecond);
    }

    public static boolean hasSpeedAccuracy(Location location) {
        return location.hasSpeedAccuracy();
    }

    /**
     * Same read-mask-write on the same byte; only the speed accuracy bit changes.
     */
    public static void clearSpeedAccuracyFlag(Location location) {
        try {
            LocationFieldMasks.getFieldsMaskField().setByte(location, (byte) (LocationFieldMasks.getFieldsMaskField().getByte(location) & ~LocationFieldMasks.getSpeedAccuracyMask()));
        } catch (NoSuchFieldException e) {
            NoSuchFieldError noSuchFieldError = new NoSuchFieldError();
            noSuchFieldError.initCause(e);
            throw noSuchFieldError;
        } catch (IllegalAccessException e) {
            IllegalAccessError illegalAccessError = new IllegalAccessError();
            illegalAccessError.initCause(e);
            throw illegalAccessError;
        }
    }

    public static float getVerticalAccuracy(Location location) {
        return location.getVerticalAccuracyMeters();
    }

    public static void setVerticalAccuracy(Location location, float accuracyMeters) {
        location.setVerticalAccuracyMeters(accuracyMeters);
    }

    public static boolean hasVerticalAccuracy(Location location) {
        return location.hasVerticalAccuracy();
    }

    /**
     * Same read-mask-write on the same byte; only the vertical accuracy bit changes.
     */
    public static void clearVerticalAccuracyFlag(Location location) {
        try {
            LocationFieldMasks.getFieldsMaskField().setByte(location, (byte) (LocationFieldMasks.getFieldsMaskField().getByte(location) & ~LocationFieldMasks.getVerticalAccuracyMask()));
        } catch (IllegalAccessException | NoSuchFieldException e) {
            IllegalAccessError illegalAccessError = new IllegalAccessError();
            illegalAccessError.initCause(e);
            throw illegalAccessError;
        }
    }
}
