// Stand-in for CameraX's UseCaseAttachState (renamed internal): the use cases attached to one camera.
package camerainternal;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class UseCaseAttachState {
    final LinkedHashSet attached = new LinkedHashSet();

    public synchronized Collection getAttachedUseCases() {
        return new LinkedHashSet(attached);
    }
}
