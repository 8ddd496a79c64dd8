package registry;

/** Stand-in type (renamed outside-library internal): one of the parts a snapshot.Snapshot is built from. */
public interface Registry {
}
