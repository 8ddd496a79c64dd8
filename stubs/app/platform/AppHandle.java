// Stand-in for FirebaseApp: the default app's name and its active check.
package app.platform;

public final class AppHandle {
    private static final AppHandle DEFAULT = new AppHandle("[DEFAULT]");

    public final String name;
    public boolean deleted;

    public AppHandle(String name) {
        this.name = name;
    }

    /**
     * Always returns the one default app, unlike FirebaseApp.getInstance(), which throws when no
     * default app is initialized.
     */
    public static AppHandle getInstance() {
        return DEFAULT;
    }

    public void checkActive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
