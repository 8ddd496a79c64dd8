package com.google.android.gms.internal.ads;

import android.widget.EditText;

import editing.EditTextWatcher;

/**
 * Stand-in for a renamed library-internal class that serves several callers.
 * No-argument role (RoleWrapper kind 12): the emoji helper of one EditText, holding the EditText and the
 * watcher attached to it.
 */
public final class Ll {
    public EditText editText;
    public EditTextWatcher textWatcher;

    public Ll() {
    }

    /**
     * Camera role (RoleWrapper.create below API 28): the camera manager compat that passes device callbacks
     * through the handler of params.
     */
    public cameracompat.ManagerImplApi28 manager;

    public Ll(android.content.Context context, cameracompat.HandlerParams params) {
        this.manager = new cameracompat.ManagerImplApi28(context, params);
    }
}
