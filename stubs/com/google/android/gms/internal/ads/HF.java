package com.google.android.gms.internal.ads;

/**
 * Stand-in for the media track selector that follows the spatializer (renamed internal): each
 * change of the spatializer's state makes it choose tracks again, counted in selections.
 */
public class HF {
    public int selections;

    public synchronized void onSpatializerStateChanged() {
        selections++;
    }
}
