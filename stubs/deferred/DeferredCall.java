// Stand-in for a renamed library record: a call from source kept for later.
package deferred;

import app.model.PartsHolder;

public final class DeferredCall {
    public final PartsHolder source;

    public DeferredCall(PartsHolder source) {
        this.source = source;
    }
}
