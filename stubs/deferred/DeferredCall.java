// Stand-in for a renamed library record: a call from source kept for later.
package deferred;

import androidx.appcompat.widget.Q1_2;

public final class DeferredCall {
    public final Q1_2 source;

    public DeferredCall(Q1_2 source) {
        this.source = source;
    }
}
