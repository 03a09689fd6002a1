/*
 * Hosts a ChatCustomMapView in a fragment and forwards the fragment's lifecycle calls to it, as
 * MapView needs. The state saved in onCreate reaches the map view when onCreateView inflates the
 * layout. Callers get the map through requestMap, which wires it into the view's own gesture
 * handling before handing it on. onPause, onResume and onStop use mapView directly, so they expect
 * onCreateView to have run first.
 */
package com.zomato.chatsdk.location.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.zomato.chatsdk.ChatLayouts;
import com.zomato.chatsdk.ChatSdkIds;

public class ChatCustomMapFragment extends Fragment {
    ChatCustomMapView mapView;
    Bundle savedState;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept because onCreateView runs later and passes this bundle to mapView.onCreate.
        savedState = savedInstanceState;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(ChatLayouts.chat_custom_map_fragment, container, false);
        mapView = view.findViewById(ChatSdkIds.custom_map_view);
        mapView.onCreate(savedState);

        return view;
    }

    /**
     * Needs mapView from onCreateView; the callback runs later, once the map is ready and
     * initializeMap has attached it.
     */
    public void requestMap(final OnMapReadyCallback onMapReadyCallback) {
        mapView.getMapAsync(googleMap -> initializeMap(onMapReadyCallback, googleMap));
    }

    private void initializeMap(OnMapReadyCallback callback, GoogleMap googleMap) {
        // attachMap builds the custom pinch and double-tap detectors, so the custom zoom handling
        // starts only from this point.
        mapView.attachMap(googleMap);
        MapsInitializer.initialize(getActivity());
        callback.onMapReady(googleMap);
    }

    @Override
    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
        // Cleared after the view is destroyed, so a later onLowMemory skips the released view.
        mapView = null;
    }

    @Override
    public void onDestroyView() {
        if (mapView != null && mapView.getChildCount() > 0) {
            mapView.removeAllViews();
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
        // Runs on each resume and keeps the map view hidden from accessibility services.
        mapView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

}
