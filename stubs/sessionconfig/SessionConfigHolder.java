// Stand-in for CameraX's SessionConfig (renamed internal): the output surfaces of a capture session
// and the listeners told about its errors.
package sessionconfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionConfigHolder {
    public final List surfaces;
    public final List errorListeners;

    SessionConfigHolder(List surfaces, List errorListeners) {
        this.surfaces = Collections.unmodifiableList(new ArrayList(surfaces));
        this.errorListeners = Collections.unmodifiableList(new ArrayList(errorListeners));
    }

    public static final class Builder {
        public final List surfaces = new ArrayList();
        public final List errorListeners = new ArrayList();

        public SessionConfigHolder build() {
            return new SessionConfigHolder(surfaces, errorListeners);
        }
    }
}
