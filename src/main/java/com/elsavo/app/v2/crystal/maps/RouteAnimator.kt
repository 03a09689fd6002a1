package com.elsavo.app.v2.crystal.maps

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Moves HPMapFragment's camera over the rider's route: the whole route in view, padding px from
 * the map's edges, within the route's zoom levels (a single point is shown at maxZoom).
 */
class RouteAnimator(
    private val googleMap: GoogleMap?,
    private val isMapReady: Boolean,
    private val padding: Int,
    private val minZoom: Float?,
    private val maxZoom: Float
) {
    fun updateRoute(route: List<LatLng>) {
        val map = googleMap ?: return
        if (!isMapReady || route.isEmpty()) return
        minZoom?.let { map.setMinZoomPreference(it) }
        map.setMaxZoomPreference(maxZoom)
        val update = if (route.size == 1) {
            CameraUpdateFactory.newLatLngZoom(route[0], maxZoom)
        } else {
            val bounds = LatLngBounds.builder().apply { route.forEach { include(it) } }.build()
            CameraUpdateFactory.newLatLngBounds(bounds, padding)
        }
        map.animateCamera(update)
    }
}
