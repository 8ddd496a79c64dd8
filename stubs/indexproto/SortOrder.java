// Stand-in for Firestore's Index.IndexField.Order proto enum.
package indexproto;

/**
 * Lacks the UNRECOGNIZED constant that generated proto3 enums carry.
 */
public enum SortOrder { ORDER_UNSPECIFIED, ASCENDING, DESCENDING }
