// Stand-in for Google Maps' SupportMapFragment: a real androidx Fragment whose view is a plain map
// surface; q (getMapAsync) hands its MapController to the callback on the main thread once the
// view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import common.MapController;

import java.util.ArrayList;
import java.util.List;

import maps.MapReadyCallback;

public class SupportMapFragment extends Fragment {

    private final List<MapReadyCallback> waiting = new ArrayList<>();
    private MapController map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map = new MapController();
        for (MapReadyCallback callback : waiting) {
            deliver(callback);
        }
        waiting.clear();
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    public void q(MapReadyCallback callback) {
        if (map == null) {
            waiting.add(callback);
        } else {
            deliver(callback);
        }
    }

    private void deliver(MapReadyCallback callback) {
        MapController ready = map;
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(ready));
    }
}
