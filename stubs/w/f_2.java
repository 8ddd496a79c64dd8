package w;

import android.util.Log;

/** Stand-in for the messaging debug logger (renamed internal). */
public final class f_2 {
    private f_2() {
    }

    public static void x(String message) {
        Log.d("MyFirebaseMsgService", message);
    }
}
