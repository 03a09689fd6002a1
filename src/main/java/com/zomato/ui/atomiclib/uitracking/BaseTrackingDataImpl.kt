/*
 * Concrete class behind BaseTrackingData.create that stores each constructor argument in an
 * overriding property; the firebase and firestore lists keep the base default of null.
 */
package com.zomato.ui.atomiclib.uitracking

internal class BaseTrackingDataImpl(
    override var trackingDataList: List<TrackingData>?,
    override var cleverTapTrackingDataList: List<TrackingData>?,
    override var appsFlyerTrackingDataList: List<TrackingData>?,
    override var appsEventMetaDataList: List<TrackingData>?,
    override var eventTrackingConfig: TrackingConfig?,
    override var isTracked: Boolean,
    override var isTrackingScheduled: Boolean
) : BaseTrackingData()
