package com.elsavo.app.v2.crystal.maps

/**
 * Told by HPMapFragment when its map has loaded, and when its camera starts to move (with
 * GoogleMap's OnCameraMoveStartedListener reason).
 */
interface AeroBarClickListener {
    fun onMapLoaded()

    fun onCameraMoveStarted(reason: Int)
}
