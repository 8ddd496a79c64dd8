// Stand-in for Firestore's QueryPurpose.
package local;

public enum QueryPurpose { LISTEN, EXISTENCE_FILTER_MISMATCH, LIMBO_RESOLUTION }
