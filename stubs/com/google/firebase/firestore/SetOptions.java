// Stand-in for Firestore's SetOptions: OVERWRITE replaces the whole document (no merge, no mask).
package com.google.firebase.firestore;

import mutation.FieldMask;

public final class SetOptions {
    public static final SetOptions OVERWRITE = new SetOptions(false, null);

    public final boolean merge;
    public final FieldMask fieldMask;

    private SetOptions(boolean merge, FieldMask fieldMask) {
        this.merge = merge;
        this.fieldMask = fieldMask;
    }
}
