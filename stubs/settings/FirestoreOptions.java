// Stand-in for Firestore's SetOptions: OVERWRITE replaces the whole document (no merge, no mask).
package settings;

import mutation.FieldMask;

public final class FirestoreOptions {
    public static final FirestoreOptions OVERWRITE = new FirestoreOptions(false, null);

    public final boolean merge;
    public final FieldMask fieldMask;

    private FirestoreOptions(boolean merge, FieldMask fieldMask) {
        this.merge = merge;
        this.fieldMask = fieldMask;
    }
}
