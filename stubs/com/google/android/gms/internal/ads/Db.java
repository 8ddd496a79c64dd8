package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for an ads-library holder of the app context (renamed internal), kept by RoleWrapper kind 24. */
public final class Db {
    public final Context context;

    public Db(Context context) {
        this.context = context.getApplicationContext();
    }
}
