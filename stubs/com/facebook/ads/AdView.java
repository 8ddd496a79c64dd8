package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.RelativeLayout;

import androidx.camera.core.RoleWrapper;

import com.facebook.ads.internal.api.AdViewParentApi;

/**
 * Stand-in for Facebook Audience Network's banner view: a plain layout that never loads or shows
 * an ad (no network). Configuration changes go through its parent api (RoleWrapper) back to the view's
 * own handling.
 */
public class AdView extends RelativeLayout {
    private final AdViewParentApi parentApi = new RoleWrapper(1, (Object) this);

    /**
     * Only the context constructor exists here; Audience Network's AdView also takes a placement
     * id and an ad size.
     */
    public AdView(Context context) {
        super(context);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        parentApi.onConfigurationChanged(newConfig);
    }

    public static void access$001(AdView view, Configuration configuration) {
        view.superConfigurationChanged(configuration);
    }

    private void superConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }
}
