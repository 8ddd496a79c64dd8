package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

/** Stand-in for a renamed ads-library constant holder: b is the shared empty list. */
public final class CD {
    public static final List<Object> b = Collections.emptyList();

    private CD() {
    }
}
