package com.zomato.android.locationkit;

import com.evdara.app.R;

/**
 * View ids of the location kit's layouts.
 */
public final class LocationKitIds {
    public static final int mapView = R.id.mapView;

    private LocationKitIds() {
    }
}
