package snapshot;

import registry.Registry;
import values.ValueSet;

/**
 * Stand-in for an outside library's immutable snapshot (renamed internal): four value sets, one
 * part, its rules and a registry, as RoleWrapper's buildSnapshot assembles them. DEFAULT holds none.
 */
public final class Snapshot {
    public static final Snapshot DEFAULT = new Snapshot(null, null, null, null, null, null, null);

    public final ValueSet first;
    public final ValueSet second;
    public final ValueSet third;
    public final ValueSet fourth;
    public final SnapshotPart part;
    public final SnapshotRules rules;
    public final Registry registry;

    public Snapshot(ValueSet first, ValueSet second, ValueSet third, ValueSet fourth, SnapshotPart part,
            SnapshotRules rules, Registry registry) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.part = part;
        this.rules = rules;
        this.registry = registry;
    }
}
