package validation;

/** Stand-in for a library's argument checks (renamed internal). */
public final class Requirements {
    private Requirements() {
    }

    /** Returns value, or throws NullPointerException with message when it is null. */
    public static <T> T notNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
