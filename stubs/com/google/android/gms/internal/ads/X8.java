package com.google.android.gms.internal.ads;

/** Stand-in for the mobile-ads SDK's mediation adapter factory: no adapter is bundled, none is made. */
public final class X8 {
}
