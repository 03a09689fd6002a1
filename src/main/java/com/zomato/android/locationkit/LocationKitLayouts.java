package com.zomato.android.locationkit;

import com.evdara.app.R;

/**
 * Layouts of the location kit.
 */
public final class LocationKitLayouts {
    public static final int mapFragment = R.layout.map_fragment;

    private LocationKitLayouts() {
    }
}
