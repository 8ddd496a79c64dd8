package com.google.android.gms.internal.ads;

import android.widget.EditText;

import editing.EditTextWatcher;

/**
 * Stand-in for a renamed library-internal class that serves several callers.
 * No-argument role (RoleWrapper kind 12): the emoji helper of one EditText, holding the EditText (r_3)
 * and the watcher attached to it (s_3).
 */
public final class Ll {
    public EditText r_3;
    public EditTextWatcher s_3;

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
