package checks;

/** Stand-in for a library's argument checks (renamed internal). */
public final class Guards {
    private Guards() {
    }

    /** Returns value, or throws NullPointerException when it is null. */
    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
