// Stand-in for Google Play services' LocationRequest: the accuracy a location client is asked for.
package com.google.android.gms.location;

import locationapi.PriorityChecks;

public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;
    public static final int PRIORITY_PASSIVE = 105;

    /** The priority, one of the PRIORITY_ values; callers may set it directly. */
    public int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        PriorityChecks.checkPriority(priority);
        this.priority = priority;
        return this;
    }

    /** Checks the request before a client uses it: a priority set directly must still be a known one. */
    public void checkPriority() {
        PriorityChecks.checkPriority(priority);
    }
}
