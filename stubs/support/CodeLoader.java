package support;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the multidex installer. The runtimes this app supports (ART, API 21 and up) load
 * every dex file of the APK themselves, so there is nothing to install.
 */
public final class CodeLoader {
    private CodeLoader() {
    }

    public static void install(Context context) {
        Log.i("CodeLoader", "VM has multidex support, CodeLoader support library is disabled.");
    }
}
