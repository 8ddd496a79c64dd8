package checks;

/** Stand-in for the Play services argument checks. */
public final class Arguments {
    private Arguments() {
    }

    /** A key must hold at least one character. */
    public static String validate(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
