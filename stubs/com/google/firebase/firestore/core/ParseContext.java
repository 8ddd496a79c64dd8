// Stand-in for Firestore's UserData.ParseContext (kind 17): the
// accumulator, the field path being parsed and whether it is inside an array.
package com.google.firebase.firestore.core;

import model.FieldPath;

public final class ParseContext {
    public final int kind;
    public final ParseAccumulator accumulator;
    public final FieldPath path;
    public final boolean arrayElement;

    public ParseContext(int kind, ParseAccumulator accumulator, FieldPath path, boolean arrayElement) {
        this.kind = kind;
        this.accumulator = accumulator;
        this.path = path;
        this.arrayElement = arrayElement;
    }

    /**
     * Keeps arrayElement and checks no field name; the library's child context clears the flag and
     * validates the name.
     */
    public ParseContext child(String field) {
        return new ParseContext(kind, accumulator, (FieldPath) path.append(field), arrayElement);
    }
}
