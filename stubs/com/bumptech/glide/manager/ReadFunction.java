// Stand-in for Firestore's UserData.ParseContext (renamed library-internal class; kind 17): the
// accumulator, the field path being parsed and whether it is inside an array.
package com.bumptech.glide.manager;

import model.FieldPath;
import parsing.ValueHolder;

public final class ReadFunction {
    public final int kind;
    public final ValueHolder accumulator;
    public final FieldPath path;
    public final boolean arrayElement;

    public ReadFunction(int kind, ValueHolder accumulator, FieldPath path, boolean arrayElement) {
        this.kind = kind;
        this.accumulator = accumulator;
        this.path = path;
        this.arrayElement = arrayElement;
    }

    public ReadFunction child(String field) {
        return new ReadFunction(kind, accumulator, (FieldPath) path.append(field), arrayElement);
    }
}
