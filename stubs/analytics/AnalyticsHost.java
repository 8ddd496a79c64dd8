package analytics;

/** Stand-in for the analytics SDK's component host (renamed internal), owner of the log. */
public final class AnalyticsHost {
    public LogRegistry log;

    public AnalyticsHost(LogRegistry log) {
        this.log = log;
    }

    /** A component is used only once it has been created. */
    public static void checkInitialized(LogRegistry component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
