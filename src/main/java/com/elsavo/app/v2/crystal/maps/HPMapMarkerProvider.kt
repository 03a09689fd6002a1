/*
 * Contract for marker providers: build an icon with inflateMarkerLayout, record it with addMarker,
 * and reset with clearMarkers.
 */
package com.elsavo.app.v2.crystal.maps

import android.graphics.Bitmap
import com.elsavo.app.v2.beans.HPMarkerData
import com.elsavo.app.v2.beans.HPMarkerUIData

abstract class HPMapMarkerProvider {

    abstract val markers: List<HPMarkerUIData>?

    abstract fun clearMarkers()

    abstract suspend fun inflateMarkerLayout(hpMarkerData: HPMarkerData): Bitmap

    abstract fun addMarker(hpMarkerData: HPMarkerData, markerIconBitmap: Bitmap)
}
