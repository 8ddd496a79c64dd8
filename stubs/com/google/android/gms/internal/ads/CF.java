/*
 * Either spatializer change, enabled or available, makes the selector choose again.
 */
package com.google.android.gms.internal.ads;

import android.media.Spatializer;

/** Stand-in for the spatializer state listener (renamed internal): tells the track selector. */
public final class CF implements Spatializer.OnSpatializerStateChangedListener {
    public final HF selector;

    public CF(HF selector) {
        this.selector = selector;
    }

    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        selector.onSpatializerStateChanged();
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        selector.onSpatializerStateChanged();
    }
}
