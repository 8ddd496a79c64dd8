package loader;

/** Stand-in (renamed image-library internal): a setting of one kind with its value, 500 for RoleWrapper kind 28. */
public final class IntervalSetting {
    public final int kind;
    public final long value;

    public IntervalSetting(int kind, long value) {
        this.kind = kind;
        this.value = value;
    }
}
