/*
 * Shows a Google Map with markers, a route line, an optional geofence circle and an animated rider
 * marker, all fed by HPMapData. The fragment requests the map in onViewCreated, and onMapReady
 * styles it and registers a loaded callback. setMapData stores applyMapData in pendingMapAction
 * and runs it at once if the map object already exists; otherwise handleMapLoaded runs it once the
 * map has loaded. applyMapData syncs markers through markerProvider and markerMap (keyed by marker
 * id), draws either the decoded route or a straight path between two markers, and can recenter
 * through RouteAnimator. When a known rider marker moves, a ValueAnimator slides it along the
 * decoded rider path and trims routePolyline as it goes.
 */
package com.elsavo.app.v2.crystal.maps

import android.animation.ValueAnimator
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.elsavo.app.AppDefaults
import com.elsavo.app.ColorRes
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.HPMapData
import com.elsavo.app.v2.beans.HPMarkerData
import com.elsavo.app.v2.beans.HPMarkerUIData
import com.elsavo.app.v2.beans.ImpressionData
import com.elsavo.app.v2.beans.MapPathType
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.MapUtils
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.network.ErrorLogger
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Serves as its own OnMapReadyCallback. setUp must supply a marker provider before markers can be
 * drawn, because new markers are only created while markerProvider is non-null.
 */
class HPMapFragment : SupportMapFragment(), OnMapReadyCallback {

    /**
     * Null until onMapReady stores the map, and null again after release; isMapReady reads only
     * this field.
     */
    private var googleMap: GoogleMap? = null
    /**
     * mainPolyline and backgroundPolyline are the pair drawn by drawPathBetween and are always
     * removed together by clearPathPolylines.
     */
    private var mainPolyline: Polyline? = null
    private var backgroundPolyline: Polyline? = null

    private var clickListener: AeroBarClickListener? = null
    /**
     * Holds at most one queued applyMapData call; a later setMapData replaces an earlier one that
     * has not run yet.
     */
    private var pendingMapAction: (() -> Unit)? = null
    /**
     * Route line from the encoded polyline. It is created once by updateRoutePolyline, reused
     * after that, and its points are rewritten on every frame of the rider animation.
     */
    private var routePolyline: Polyline? = null
    /**
     * Centres each marker icon on its coordinate, so the rotation set on a flat rider marker turns
     * the icon around its middle.
     */
    private val anchorX = 0.5f
    private val anchorY = 0.5f
    /**
     * Maps a marker id to the Google marker drawn for it; whether an id is present decides between
     * moving a marker and adding a new one.
     */
    private var markerMap: MutableMap<String?, Marker?> = mutableMapOf()
    private var mapData: HPMapData? = null
    private var routeAnimator: RouteAnimator? = null
    private var markerProvider: HPMapMarkerProvider? = null
    /**
     * Padding is stored so onMapReady can apply values that were set before the map existed.
     */
    private var paddingLeft = 0
    private var paddingRight = 0
    private var paddingTop = 0
    private var paddingBottom = 0
    /**
     * Only one circle is kept; drawGeofenceCircle adds one only while this is null.
     */
    private var geofenceCircle: Circle? = null
    /**
     * The rider's last two known coordinates, used for the bearing and distance of the next move.
     */
    private var currentRiderLocation: LatLng? = null
    private var previousRiderLocation: LatLng? = null
    private var riderAnimator: ValueAnimator? = null
    /**
     * Bearing from the previous rider update, compared with the new one in directionOf; it is
     * reset to 0 when a rider marker is added.
     */
    private var riderBearing: Float = 0f
    /**
     * -1 means no zoom has been recorded yet, so the first camera move only records a value and
     * reports nothing.
     */
    private var lastZoom: Float = -1f
    /**
     * Set by handleMapLoaded and reset in onMapReady; the loaded callback in applyMapData checks
     * it so handleMapLoaded runs only once.
     */
    private var isMapLoaded = false

    /**
     * The max zoom preference is 16 on API level 22 and 18 on every other level. It is also the
     * fallback max zoom passed to RouteAnimator.
     */
    companion object {
        // Constants
        private var defaultMaxZoom = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) 16f else 18f
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The map is requested only after the fragment's view exists.
        loadMapAsync()
    }

    /**
     * Cancelling the animator stops its update listener from moving a marker after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        riderAnimator?.cancel()
        riderAnimator?.removeAllUpdateListeners()
        riderAnimator = null
        super.onDestroy()
    }

    private fun loadMapAsync() {
        getMapAsync(this)
    }

    /**
     * Must be called before setMapData has any effect on markers, since createAndAddMarkersToMap
     * skips new markers while markerProvider is null.
     */
    fun setUp(
        markerProvider: HPMapMarkerProvider?,
        clickListener: AeroBarClickListener?
    ) {
        this.markerProvider = markerProvider
        this.clickListener = clickListener
    }

    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map
        // A newly delivered map has not rendered yet, so the loaded flag starts false until
        // handleMapLoaded sets it.
        isMapLoaded = false
        if (googleMap == null) return

        AnalyticsTracker.trackEvent("map_event", "onMapReady")

        // Removes markers tracked for an earlier map so the first data applied goes through the
        // add path.
        clearMarkers()

        // The map object is now returned to us

        try {
            // If the style cannot be loaded, the error is logged and the map keeps its default
            // style.
            googleMap?.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(requireContext(), AppDefaults.mapStyle)
            )
        } catch (e: Exception) {
            ElsaVoManager.logException(e)
        }

        googleMap?.run {
            uiSettings.apply {
                isMyLocationButtonEnabled = false
                isCompassEnabled = false
                isMapToolbarEnabled = false
                isIndoorLevelPickerEnabled = false
                isTiltGesturesEnabled = false
                isRotateGesturesEnabled = false
            }

            // Zoom is held between 12 and defaultMaxZoom.
            setMinZoomPreference(12f)
            setMaxZoomPreference(defaultMaxZoom)

            mapType = GoogleMap.MAP_TYPE_NORMAL

            uiSettings.apply {
                setAllGesturesEnabled(true)
                // Explicitly enable for clarity
                isZoomGesturesEnabled = true

                // Prevent accidental scrolls when rotating/zooming
                isScrollGesturesEnabledDuringRotateOrZoom = false
            }
        }
        // Applies padding that setPadding stored before the map was ready.
        googleMap?.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)


        // Run queued work once the map has loaded
        googleMap?.setOnMapLoadedCallback {
            // Queued data waits here until the first render of the map is complete.
            handleMapLoaded()
        }

        googleMap?.setOnCameraMoveStartedListener { reason ->
            onCameraMoveStarted(reason)
        }
    }

    /**
     * Notifies the listener first, then runs any queued map data exactly once.
     */
    private fun handleMapLoaded() {
        isMapLoaded = true
        clickListener?.onMapLoaded()

        if (pendingMapAction != null) {
            pendingMapAction?.invoke()
        }
        // Cleared after running so the same data is not applied twice.
        pendingMapAction = null
    }

    /**
     * Compares the zoom read at this move start with the zoom read at the previous one. For
     * example, 14 then 15.5 reports map_zoomed_in, 15.5 then 13 reports map_zoomed_out, and an
     * equal zoom such as a pan reports nothing.
     */
    private fun onCameraMoveStarted(reason: Int) {
        val currentZoom = googleMap?.cameraPosition?.zoom ?: -1f

        if (lastZoom != -1f && currentZoom != lastZoom) {
            // engagementType is written onto the orderMetaData object held by mapData, so the
            // value stays on that shared object after the event.
            val updatedMeta = mapData?.orderMetaData

            if (currentZoom > lastZoom) {
                updatedMeta?.engagementType = "map_zoomed_in"
                updatedMeta?.let {
                    AnalyticsTracker.trackImpression(
                        data = ImpressionData(
                            componentType = ResponseParser.ScreenType.SingleComponent.value,
                            pageType = ResponseParser.SourceType.CrystalPage.value,
                            metadata = JsonUtils.toJson(it),
                            elementType = "MAP",
                            componentName = "MAP_CRYSTAL_SNIPPET"
                        )
                    )
                }
            } else {
                updatedMeta?.engagementType = "map_zoomed_out"
                updatedMeta?.let {
                    AnalyticsTracker.trackImpression(
                        data = ImpressionData(
                            componentType = ResponseParser.ScreenType.SingleComponent.value,
                            pageType = ResponseParser.SourceType.CrystalPage.value,
                            metadata = JsonUtils.toJson(it),
                            elementType = "MAP",
                            componentName = "MAP_CRYSTAL_SNIPPET"
                        )
                    )
                }
            }
        }
        // Recorded on every call, so the next comparison is made against this move.
        lastZoom = currentZoom

        // The listener receives every camera move, whether or not a zoom event was reported.
        clickListener?.onCameraMoveStarted(reason)
    }

    /**
     * True as soon as the map object exists, before tiles are loaded; false again after release.
     */
    fun isMapReady(): Boolean {
        return googleMap != null
    }

    /**
     * Null data is ignored, leaving any queued action and the current map state as they are.
     */
    fun setMapData(data: HPMapData?) {
        if (data == null) return
        this.mapData = data

        // Queue the logic until the map has loaded
        pendingMapAction = {
            applyMapData(data)
        }

        // If map is ready, run immediately.
        // Don't wait for a callback that has already fired.
        if (isMapReady()) {
            // Runs at once when the map object exists, even if it has not finished loading.
            pendingMapAction?.invoke()
            pendingMapAction = null
        }
    }

    /**
     * Order matters here: markers are added before the path is drawn, and recentering is deferred
     * to the map's loaded callback.
     */
    private fun applyMapData(data: HPMapData) {

        // 1. Update the points of an existing route polyline
        routePolyline?.let { line ->
            val decodedPath = data.polyline?.encodedPath?.let { PolyUtil.decode(it) } ?: return@let
            // If the data has no encoded path, the existing route keeps its old points.
            routePolyline?.points = decodedPath
        }

        // 2. Create Markers (Helper function)
        createAndAddMarkersToMap(data)

        // 3. Draw Path
        if (data.path?.type == MapPathType.SOLID) {
            // A SOLID path draws the decoded route. Any other type, including a missing path,
            // draws a straight line between the first two markers.
            drawEncodedRoute(data)
        } else {
            drawStraightRoute(data)
        }

        // 4. Recenter & Animate
        googleMap?.setOnMapLoadedCallback {
            // Replaces the callback set in onMapReady, so it also calls handleMapLoaded when that
            // has not run yet. Recentering happens only when this callback fires.
            if (!isMapLoaded) handleMapLoaded()
            if (data.shouldRecenterMap == true) {
                showRiderRoute(data)
            }
        }
    }

    /**
     * Removes everything drawn and drops the references to it. mapData and routeAnimator are left
     * as they are.
     */
    fun clearMap() {
        googleMap?.clear()
        clearMarkers()
        clearPathPolylines()
        routePolyline = null
        geofenceCircle = null
    }

    /**
     * Arguments come in left, right, top, bottom order, but GoogleMap.setPadding takes left, top,
     * right, bottom.
     */
    fun setPadding(
        leftMargin: Int,
        rightMargin: Int,
        topMargin: Int,
        bottomMargin: Int
    ) {
        // Store these values
        this.paddingLeft = leftMargin
        this.paddingRight = rightMargin
        this.paddingTop = topMargin
        this.paddingBottom = bottomMargin

        // Call the internal logic
        googleMap?.setPadding(leftMargin, topMargin, rightMargin, bottomMargin)
    }

    /**
     * Needs two markers with coordinates. With markers A, B and C, the line runs from A to B and C
     * is ignored; with fewer than two markers, nothing is drawn and the old path stays.
     */
    private fun drawStraightRoute(data: HPMapData?) {
        if (data == null) return

        val polyMarkers = data.markers
            ?: return

        if (polyMarkers.isEmpty()) {
            return
        }

        // Draw the line between the first two markers (Source and Destination)
        val srcLat = ListUtils2.getSafely(data.markers, 0)?.latitude
        val srcLng = ListUtils2.getSafely(data.markers, 0)?.longitude
        if (srcLat == null || srcLng == null) return // Validate source

        val destLat = ListUtils2.getSafely(data.markers, 1)?.latitude
        val destLng = ListUtils2.getSafely(data.markers, 1)?.longitude

        if (destLat == null || destLng == null) return // Validate destination

        val start = LatLng(srcLat, srcLng)
        val end = LatLng(destLat, destLng)
        drawPathBetween(start, end,)
    }

    /**
     * The null check guards the direct call; the polyline work itself is in updateRoutePolyline.
     */
    private fun drawEncodedRoute(data: HPMapData?) {
        if (data == null) return

        updateRoutePolyline(data)
    }

    /**
     * Markers without both coordinates are left out of the route. The animator is built once from
     * the first call's settings, and later calls only pass it a new point list.
     */
    fun showRiderRoute(data: HPMapData?) {
        val polyMarkers = data?.markers ?: return
        if (polyMarkers.isEmpty()) return
        val fullRoute = polyMarkers
            .mapNotNull { marker ->
                val lat = marker.latitude
                val lng = marker.longitude
                if (lat != null && lng != null) {
                    LatLng(lat, lng)
                } else {
                    null
                }
            }
        // Initialize the animator once
        if (routeAnimator == null) {
            // Right padding is 160 for AERIAL paths and 220 otherwise. isMapReady is read only
            // once, at construction.
            val padRight = if (data.path?.type == MapPathType.AERIAL) 160 else 220
            routeAnimator = RouteAnimator(
                googleMap,
                isMapReady(),
                padRight,
                data.minZoomLevel,
                data.maxZoomLevel ?: defaultMaxZoom
            )
        }

        // Start the animation sequence
        routeAnimator?.updateRoute(fullRoute)
    }

    /**
     * Drops the references to the map, its listeners and the drawn route polylines.
     */
    fun release() {
        // Only drops references. Drawn items stay on the map, the rider animation is stopped, and
        // routeAnimator is kept.
        riderAnimator?.cancel()
        riderAnimator?.removeAllUpdateListeners()
        riderAnimator = null
        // Afterwards isMapReady is false, so setMapData leaves new data queued instead of applying
        // it.
        googleMap = null
        markerProvider = null
        clickListener = null
        mainPolyline = null
        backgroundPolyline = null
        routePolyline = null
    }

    /**
     * Removes the Google markers, clears the provider's cache and empties markerMap, so every
     * later marker takes the add path.
     */
    private fun clearMarkers() {
        for ((_, marker) in markerMap.entries) {
            marker?.remove()
        }
        markerProvider?.clearMarkers()
        markerMap.clear()
    }

    /**
     * Removes both lines from the map and nulls them so a new pair can be drawn.
     */
    private fun clearPathPolylines() {
        mainPolyline?.remove()
        mainPolyline?.isVisible = false
        mainPolyline = null

        backgroundPolyline?.remove()
        backgroundPolyline?.isVisible = false
        backgroundPolyline = null
    }

    /**
     * Always removes the previous pair before drawing a background path and then a main path. The
     * default colour is black and the default width is 20.
     */
    private fun drawPathBetween(
        origin: LatLng, destination: LatLng,
        mainColor: Int = Color.BLACK, // Default
        width: Int = 20 // Default
    ) {
        clearPathPolylines()
        backgroundPolyline = googleMap?.let {
            MapUtils.drawBackgroundPath(
                it,
                origin,
                destination
            )
        }
        mainPolyline =
            googleMap?.let {
                MapUtils.drawPath(
                    it,
                    origin,
                    destination,
                    mainColor,
                    width
                )
            }

    }

    /**
     * Maps the animator's fraction onto the path's segments. With 5 points there are 4 segments:
     * fraction 0.6 gives 2.4, so the marker is 40% of the way from path[2] to path[3]. Fraction
     * 1.0 gives 4, which is capped to segment 3 with progress 1.0, placing the marker on path[4].
     */
    private fun animateRiderMarker(
        path: ArrayList<LatLng>,
        movingMarker: Marker?,
        animation: ValueAnimator
    ) {
        // 1. Calculate progress
        val fraction = animation.animatedFraction // 0.0 to 1.0
        val polylineCount = path.size - 1
        // This part that is already traveled
        val traveledSegmentCount = (fraction * polylineCount.toFloat()).toInt().coerceIn(0, maxOf(polylineCount - 1, 0))
        // The fraction left over inside the current segment, from 0 up to 1.
        val segmentProgress = (fraction * polylineCount.toFloat()) - traveledSegmentCount


        // 2. Find current segment
        val startIndex = traveledSegmentCount
        val endIndex = traveledSegmentCount + 1

        // Skips paths of fewer than two points. The segment index is capped at the last segment,
        // so the final frame places the marker at the end of the path.
        if (startIndex < polylineCount) {
            val startPos = path[startIndex]
            val endPos = path[endIndex]

            // 3. Update marker to current poisition
            val newMarkerPosition = LatLng(
                startPos.latitude + (endPos.latitude - startPos.latitude) * segmentProgress,
                startPos.longitude + (endPos.longitude - startPos.longitude) * segmentProgress
            )

            movingMarker?.position = newMarkerPosition
            // A flat marker turns to face along the current segment.
            movingMarker?.rotation = bearingBetween(startPos, endPos)

            // 4. Update the remaining path (Shrinking logic)
            val traveledPathPoints = SphericalUtil.interpolate(
                startPos,  // The segment start
                endPos,    // The segment end
                segmentProgress.toDouble()
            )
            // The route's current points go in as the searched path, and the rider path goes in as
            // the fallback third argument.
            routePolyline?.points?.let { points ->
                updateRoutePoints(traveledPathPoints, points, path)
            }
        }
    }

    /**
     * Looks for the route segment that contains the traveled point: the point lies on it when its
     * distances to both ends add up to the segment length, within 5 metres. For a route A-B-C-D
     * with the point between B and C, the result is [point, C, D], so the part already traveled is
     * dropped.
     */
    private fun updateRoutePoints(
        traveledPathPoints: LatLng,
        path: List<LatLng>,
        updatedRemainingPath: ArrayList<LatLng>
    ) {

        val allPoints = ArrayList<LatLng>()
        var pointOnPath = false
        for (i in 0 until path.size - 1) {
            val segmentStart = path[i]
            val segmentEnd = path[i + 1]
            val distance = SphericalUtil.computeDistanceBetween(
                segmentStart, segmentEnd
            )
            val start = SphericalUtil.computeDistanceBetween(
                segmentStart, traveledPathPoints
            )
            val end = SphericalUtil.computeDistanceBetween(
                traveledPathPoints, segmentEnd
            )
            val sum = start + end
            // The point lies on this segment (within 5 metres)
            if (abs(sum - distance) < 5.0) {
                allPoints.add(traveledPathPoints)
                allPoints.addAll(
                    path.subList(
                        i + 1,
                        path.size
                    )
                )
                pointOnPath = true
                break
            }
        }

        // If no segment matches, the list becomes the traveled point, then the rider path, then
        // the route's previous points.
        if (!pointOnPath) {
            allPoints.add(traveledPathPoints)
            // Add the traveled path
            allPoints.addAll(updatedRemainingPath)
            // Add the excluded path
            allPoints.addAll(path)
        }
        routePolyline?.points = allPoints
    }

    /**
     * Location.bearingTo gives degrees east of true north, from -180 to 180, and directionOf
     * accepts that range.
     */
    private fun bearingBetween(startPos: LatLng, endPos: LatLng): Float {
        val startLoc = Location("").apply {
            latitude = startPos.latitude
            longitude = startPos.longitude
        }
        val endLoc = Location("").apply {
            latitude = endPos.latitude
            longitude = endPos.longitude
        }

        return startLoc.bearingTo(endLoc)
    }

    /**
     * The work runs in a coroutine on the fragment's lifecycleScope, so it is tied to the
     * fragment's lifecycle.
     */
    private fun createAndAddMarkersToMap(data: HPMapData?) {
        // 1. Run on the fragment's lifecycle scope (main thread)
        lifecycleScope.launch {
            // 2. Cleanup if the UI model requires a full reset
            if (data?.shouldClearMarkers == true) {
                // Clearing first sends every incoming marker through the add path.
                clearMarkers()
            }

            // 3. Validation: Ensure we have markers to process
            if (data == null) return@launch
            // Data without a marker list changes nothing, apart from the clearing above.
            val incomingMarkers = data.markers ?: return@launch

            // 4. Filter and Prepare: We filter once to keep the loop clean
            val validRawMarkers = incomingMarkers.filter { it.isValid() }

            // 5. Process each marker
            validRawMarkers.forEach { markerData ->

                val markerId = markerData.id
                // CASE A: Update existing marker
                if (markerId != null && markerMap.containsKey(markerId)) {

                    // Moves a marker whose id is already in markerMap.
                    val existingMapMarker = markerMap[markerId]
                    val cachedMarkerData: HPMarkerUIData?

                    // Move the Native GoogleMap Marker
                    if (markerData.type == "rider") {
                        // Shifts the rider's coordinates so bearing and distance are measured from
                        // the last update.
                        previousRiderLocation = currentRiderLocation
                        currentRiderLocation = LatLng(markerData.latitude!!, markerData.longitude!!)
                        // Calculate the bearing between the two points

                        val newBearing = bearingBetween(previousRiderLocation!!, currentRiderLocation!!)

                        // The direction is only logged.
                        val direction = directionOf(riderBearing, newBearing)

                        ErrorLogger.log("HPMapFragment", "TURN DETECTED, Rider is turning: $direction")

                        // Distance is in metres, measured as a straight line between the two
                        // updates.
                        val distance = distanceBetween(previousRiderLocation, currentRiderLocation)

                        // Assumed rider speed of 8.33 m/s
                        val duration = (distance / 8.33).toLong()

                        // The marker follows the decoded rider path from the data, not a straight
                        // line to its new coordinates.
                        val polyline = PolyUtil.decode(data.riderPathPolyline)
                        val polylinePoints = polyline.map { latlng: LatLng ->
                            latlng
                        }

                        // Cancel and remove existing animator
                        riderAnimator?.cancel()
                        // Only one animator drives the rider marker at a time.
                        riderAnimator?.removeAllUpdateListeners()
                        riderAnimator = null

                        // Create a safe, UI-thread matched animator
                        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                            // duration holds whole seconds. A 100 m move gives 100 / 8.33 = 12.0,
                            // truncated to 12 and then 12000 ms; a move under 8.33 m gives 0 ms.
                            this.duration = duration * 1000
                            interpolator = LinearInterpolator()
                            addUpdateListener {
                                // Each frame gets its own copy of the decoded points.
                                animateRiderMarker(
                                    ArrayList(polylinePoints),
                                    existingMapMarker,
                                    it
                                )
                            }
                        }
                        animator.start()
                        riderAnimator = animator
                        // Stored so the next update's turn is measured from this bearing.
                        riderBearing = newBearing

                        // The provider's cached entry gets the new position and circle data, so
                        // its data matches the map.
                        cachedMarkerData = markerProvider?.markers?.find { it?.id == markerData.id }
                        cachedMarkerData?.position = LatLng(
                            markerData.latitude!!,
                            markerData.longitude!!
                        )
                        cachedMarkerData?.circleData = markerData.circleData

                    } else {
                        // Markers other than the rider jump straight to their new position without
                        // animation.
                        existingMapMarker?.position = LatLng(
                            markerData.latitude!!,
                            markerData.longitude!!
                        )
                        cachedMarkerData = markerProvider?.markers?.find { it?.id == markerData.id }
                        cachedMarkerData?.position = LatLng(
                            markerData.latitude ?: 0.0,
                            markerData.longitude ?: 0.0
                        )
                        cachedMarkerData?.circleData = markerData.circleData
                    }


                    // Runs for both the rider and other markers once their position has been
                    // updated.
                    updateGeofenceForMarker(
                        markerData,
                        existingMapMarker,
                        cachedMarkerData
                    )

                }
                // CASE B: Add new marker
                else {
                    // Check for Rider duplicates
                    if (markerData.type == "rider") {
                        // This matches cached markers of type rider that are stored in markerMap.
                        val riderAlreadyAdded = markerProvider?.markers?.any { it?.type == "rider" && markerMap.containsKey(it?.id) } == true
                        // Only one rider marker is shown. If the provider already holds a rider
                        // whose id is in markerMap, this rider is skipped.
                        if (riderAlreadyAdded) return@forEach
                    }
                    // Only create UI while attached to an activity
                    if (activity != null && markerProvider != null) {

                        // If no bitmap can be inflated, nothing is added for this marker.
                        val bitmap = markerProvider?.inflateMarkerLayout(markerData)

                        if (bitmap != null) {
                            // The provider stores the data, then the entry is looked up by id to
                            // read the position it holds.
                            markerProvider?.addMarker(markerData, bitmap)
                            val newMarker =
                                markerProvider?.markers?.find { it?.id == markerData.id }

                            if (newMarker != null) {
                                val markerId = newMarker.id
                                val existingMapMarker = markerId?.let { markerMap[markerId] }

                                // remove previous one
                                if (existingMapMarker != null) {
                                    // Any earlier Google marker under the same id is removed
                                    // before it is replaced.
                                    existingMapMarker.remove()
                                }
                                // Add the newly created marker to the google map
                                val mapMarker = googleMap?.let {
                                    MapUtils.addMarker(
                                        it,
                                        MarkerOptions()
                                            .position(newMarker.position)
                                            .flat(true)
                                            .anchor(anchorX, anchorY)
                                            .icon(
                                                BitmapDescriptorFactory.fromBitmap(
                                                    bitmap
                                                )
                                            )
                                    )
                                }

                                if (newMarker.circleData != null) {
                                    // A circle is drawn only when the marker carries circle data.
                                    drawGeofenceCircle(newMarker)
                                }

                                if (newMarker.type == "rider") {
                                    // Both coordinates start at the marker's position, so the
                                    // first move is measured from here.
                                    previousRiderLocation = newMarker.position
                                    currentRiderLocation = newMarker.position
                                    // Reset rotation
                                    riderBearing = 0f
                                }

                                // The tag carries the marker id on the Google marker.
                                mapMarker?.tag = newMarker.id
                                markerId?.let { markerMap[it] = mapMarker }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Helper to keep logic clean and readable
     */
    private fun HPMarkerData.isValid(): Boolean {
        // Valid means both coordinates are present and the icon URL is non-empty.
        return this.latitude != null &&
                this.longitude != null &&
                !this.iconImage?.url.isNullOrEmpty()
    }

    /**
     * A null location is read as 0,0. The result is in metres.
     */
    private fun distanceBetween(
        previousRiderLocation: LatLng?,
        currentRiderLocation: LatLng?
    ): Float {

        val currentLocationAdapter = Location("").apply {
            latitude = currentRiderLocation?.latitude ?: 0.0
            longitude = currentRiderLocation?.longitude ?: 0.0
        }

        val previousLocationAdapter = Location("").apply {
            latitude = previousRiderLocation?.latitude ?: 0.0
            longitude = previousRiderLocation?.longitude ?: 0.0
        }

        return currentLocationAdapter.distanceTo(previousLocationAdapter)
    }


    /**
     * Without circle data on the incoming marker, the circle is left untouched. Otherwise it is
     * centred on the Google marker's position at the time of the call and given the new radius.
     */
    private fun updateGeofenceForMarker(
        markerData: HPMarkerData,
        googleMarker: Marker?,
        cachedMarker: HPMarkerUIData?
    ) {
        if (markerData.circleData == null) return

        // Update Data cache
        cachedMarker?.let { drawGeofenceCircle(it) }
        // Update visuals
        googleMarker?.position?.let { pos ->
            geofenceCircle?.center = pos
        }
        // The radius from the incoming data overrides the one used when the circle was drawn.
        markerData.circleData?.geofenceRadius?.let { radius ->
            geofenceCircle?.radius = radius.toDouble()
        }
    }

    /**
     * Draws nothing when the radius is missing or under 1. Because only one circle is kept, later
     * calls build options but add nothing while a circle exists.
     */
    private fun drawGeofenceCircle(
        markerData: HPMarkerUIData
    ) {
        if (markerData.circleData == null) {
            return
        }
        if (markerData.circleData?.geofenceRadius == null || markerData.circleData?.geofenceRadius!! < 1) {
            return
        }

        val circleOptions = CircleOptions().apply {
            center(markerData.position)
            markerData.circleData?.geofenceRadius?.let { radius(it.toDouble()) }
            // Without a context, the stroke and fill both use the circleDefault colour.
            strokeColor(
                context?.let {
                    ViewUtils2.resolveColor(it, markerData.circleData?.border?.strokeColor)
                } ?: ResourceUtils.getColor(ColorRes.circleDefault)
            )
            fillColor(
                context?.let {
                    ViewUtils2.resolveColorData(it, markerData.circleData?.bgColor)
                } ?: ResourceUtils.getColor(ColorRes.circleDefault)
            )
            strokeWidth(
                markerData.circleData?.border?.strokeWidth?.let { HeaderUtils.dpToPx(it) } ?: 0f
            )
        }
        // An existing circle is left as is; updateGeofenceForMarker moves it and sets its radius.
        if (geofenceCircle == null) {
            geofenceCircle = googleMap?.addCircle(circleOptions)
        }
    }

    /**
     * Removes the route when shouldClearPolylines is set, then creates a new route only if none
     * exists. An existing route's points are replaced in applyMapData instead.
     */
    private fun updateRoutePolyline(data: HPMapData?) {

        // 1. Clear if needed
        if (data?.shouldClearPolylines == true) {
            routePolyline?.remove()
            routePolyline?.isVisible = false
            routePolyline = null
        }

        // Failures while decoding or drawing are logged, and whatever route is already on the map
        // stays.
        try {
            // 2. Decode Path
            val encodedPath = data?.polyline?.encodedPath
            val decodedPath = PolyUtil.decode(encodedPath).map { it }

            // 3. Create the Polyline if there is none yet
            if (routePolyline == null) {
                val options = PolylineOptions()
                    .addAll(decodedPath)
                    .width(10f)
                    .color(
                        context?.let {
                            ViewUtils2.resolveColor(it, data?.polyline?.color)
                        } ?: ResourceUtils.getColor(ColorRes.routeDefault)
                    )
                    .geodesic(true)
                    .jointType(JointType.ROUND)
                    .zIndex(10f)

                routePolyline = googleMap?.let { MapUtils.addPolyline(it, options) }
                // Points are set again on the created polyline, after addAll has already supplied
                // them in the options.
                routePolyline?.points = decodedPath
                routePolyline?.isVisible = true
            }
        } catch (e: Exception) {
            // Log the error
            ElsaVoManager.logException(e)
        }
    }

    /**
     * diff is the clockwise turn, from 0 to 360. From 350 to 20 gives 30, which is Right; from 20
     * to 350 gives 330, which is Left; from 0 to -90 gives 270, which is Left. A diff up to 10 or
     * from 350 up is Straight, and exactly 180 counts as Left.
     */
    private fun directionOf(previousBearing: Float, newBearing: Float): String {
        // 1. Calculate the difference between the two bearings.
        // The math: (next - prev + 360) % 360 ensures the result is between 0 and 360.
        val diff = (newBearing - previousBearing + 360) % 360

        // 2. Interpret the difference based on the angle
        val direction: String = when {
            // Turning to the Right (Clockwise)
            diff > 10f && diff < 180 -> "Right"

            // Turning to the Left (Counter-Clockwise)
            diff >= 180 && diff < 350 -> "Left"

            // No significant turn (moving straight)
            else -> "Straight"
        }
        return direction
    }
}
