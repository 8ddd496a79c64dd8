package tostring;

/**
 * Stand-in for the toString helper's unconditional entry: printed even when null values are
 * skipped.
 */
public final class ForcedValueEntry extends roles.RoleHolder {
    public ForcedValueEntry(int kind, boolean flag) {
        super(kind, flag);
    }
}
