// Stand-in for Firestore's UserData.ParsedSetData (kind 11): the
// parsed fields, the mask a merge writes (null: the whole document) and the field transforms.
package com.google.firebase.firestore.core;

import java.util.List;

import model.ObjectValue;
import mutation.FieldMask;

/**
 * Only holds the parts; the library's ParsedSetData also builds the mutation.
 */
public final class ParsedSetData {
    public final ObjectValue data;
    public final FieldMask fieldMask;
    public final List fieldTransforms;
    public final int kind;

    public ParsedSetData(ObjectValue data, FieldMask fieldMask, List fieldTransforms, int kind) {
        this.data = data;
        this.fieldMask = fieldMask;
        this.fieldTransforms = fieldTransforms;
        this.kind = kind;
    }
}
