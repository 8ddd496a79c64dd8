package callbacks;

import android.app.Application;

/**
 * Stand-in for the start-up hook the application makes in its constructor (kind 0): it keeps the
 * application it was made for; nothing more is asked of it.
 */
public final class ApplicationHook {
    public final Application application;
    public final int kind;

    public ApplicationHook(Application application, int kind) {
        this.application = application;
        this.kind = kind;
    }
}
