// Stand-in for Google Play services' location-priority argument check.
package locationapi;

public final class PriorityChecks {

    private PriorityChecks() {
    }

    /** Accepts the four request priorities (100, 102, 104, 105); any other value throws. */
    public static void checkPriority(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("priority " + priority + " must be 100, 102, 104 or 105");
        }
    }
}
