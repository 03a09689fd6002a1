/*
 * Hosts a CustomMapView inside a fragment and passes the fragment's lifecycle callbacks on to it,
 * since a MapView must be told of each lifecycle step by its owner. onCreate keeps the saved-state
 * bundle, and onCreateView inflates the layout and creates the map from that bundle. The pause,
 * resume, stop, low-memory and destroy callbacks are then forwarded. onDestroyView destroys the
 * map and clears the field, so the later callbacks that check for null skip it.
 */
package com.zomato.android.locationkit.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zomato.android.locationkit.LocationKitIds;
import com.zomato.android.locationkit.LocationKitLayouts;

public class CustomMapFragment extends Fragment {
    /**
     * Bundle kept from onCreate; it is null on a fresh start and is handed to the map in
     * onCreateView.
     */
    Bundle savedInstanceState;
    /**
     * Set in onCreateView and cleared in both onDestroyView and onDestroy; every forwarded
     * callback goes through it.
     */
    CustomMapView mapView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LocationKitLayouts.mapFragment, container, false);
        mapView = v.findViewById(LocationKitIds.mapView);
        // The map is created from the state saved in onCreate, not from this call's bundle
        mapView.onCreate(this.savedInstanceState);
        return v;
    }

    @Override
    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
        // Cleared after super.onDestroy so the fragment keeps no reference to a destroyed map.
        mapView = null;
    }

    @Override
    public void onDestroyView() {
        if (mapView != null && mapView.getChildCount() > 0) {
            // The map's child views are removed here; the map itself is destroyed below so a
            // recreated view does not leave the old map alive.
            mapView.removeAllViews();
        }
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Applied after mapView.onResume on each resume, so the map view itself is not reported to
        // accessibility services.
        mapView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }
}
