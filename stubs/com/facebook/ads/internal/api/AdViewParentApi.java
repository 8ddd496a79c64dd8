package com.facebook.ads.internal.api;

import android.content.res.Configuration;

/** Stand-in for Facebook Audience Network's banner parent interface: lets the ad logic reach the view's own handling. */
public interface AdViewParentApi {
    void onConfigurationChanged(Configuration configuration);
}
