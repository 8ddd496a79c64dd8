package events;

import android.os.Bundle;

import androidx.camera.core.RoleWrapper;

import listeners.ServiceListener;

/**
 * Stand-in for the analytics SDK's measurement event listener (renamed internal). Kind 1 hands each
 * event to the service listener kept by the RoleWrapper that registered it.
 */
public final class EventListener {
    public final int kind;
    public final Object owner;

    public EventListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        ((ServiceListener) ((RoleWrapper) owner).value).onEvent(origin, name, params);
    }
}
