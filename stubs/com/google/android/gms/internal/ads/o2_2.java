package com.google.android.gms.internal.ads;

/** Stand-in for a renamed media-player source type that MessagingStateHolder kind 3 keeps. */
public final class o2_2 {
}
