// Stand-in for Firestore's UserData.ParseAccumulator: the field paths and transforms found while
// parsing user data. source: 1 set, 2 merge set.
package com.google.firebase.firestore.core;

import java.util.ArrayList;
import java.util.HashSet;

public final class ParseAccumulator {
    public final int source;
    public final HashSet fieldMask = new HashSet<>();
    public final ArrayList fieldTransforms = new ArrayList<>();

    public ParseAccumulator(int source) {
        this.source = source;
    }
}
