// Stand-in for the Realtime Database's EmptyNode: the value of a location that holds nothing.
package snapshot;

public final class DefaultValues {
    public static final DefaultValues EMPTY = new DefaultValues();

    private DefaultValues() {
    }
}
