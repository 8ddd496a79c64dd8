// Stand-in for the Realtime Database's EmptyNode: the value of a location that holds nothing.
package com.google.firebase.database.snapshot;

public final class EmptyNode {
    public static final EmptyNode EMPTY = new EmptyNode();

    private EmptyNode() {
    }
}
