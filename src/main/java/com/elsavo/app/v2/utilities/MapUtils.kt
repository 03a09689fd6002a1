package com.elsavo.app.v2.utilities

import android.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

/** Draws the order-tracking map's markers and paths on a GoogleMap. */
object MapUtils {

    fun addMarker(map: GoogleMap, options: MarkerOptions): Marker? = map.addMarker(options)

    fun addPolyline(map: GoogleMap, options: PolylineOptions): Polyline = map.addPolyline(options)

    /** The straight path from origin to destination, width px wide in color, above its background. */
    fun drawPath(map: GoogleMap, origin: LatLng, destination: LatLng, color: Int, width: Int): Polyline =
        addPolyline(map, PolylineOptions().add(origin, destination).color(color).width(width.toFloat()).zIndex(2f))

    /** A wider light line under the straight path, so that it stands out from the map. */
    fun drawBackgroundPath(map: GoogleMap, origin: LatLng, destination: LatLng): Polyline =
        addPolyline(map, PolylineOptions().add(origin, destination).color(Color.LTGRAY).width(28f).zIndex(1f))
}
