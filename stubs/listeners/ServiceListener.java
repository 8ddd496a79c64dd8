package listeners;

import android.os.Bundle;

/** Stand-in for the analytics connector's listener: told of each measurement event. */
public interface ServiceListener {
    void onEvent(String origin, String name, Bundle params);
}
