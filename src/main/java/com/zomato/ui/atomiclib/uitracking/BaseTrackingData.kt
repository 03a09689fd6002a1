/*
 * Holds the tracking payloads a UI item carries: one nullable list of TrackingData per
 * destination, an impression config and two status flags. Gson fills the annotated lists from
 * their JSON keys. extractAndSaveBaseTrackingData copies all of this state from another instance,
 * and create builds a standalone instance through BaseTrackingDataImpl. Subclasses may override
 * the open lists, while the Trackable members are overridden here as plain stored fields.
 */
package com.zomato.ui.atomiclib.uitracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

abstract class BaseTrackingData : Trackable, Serializable {
    /**
     * The alternate name lets JSON that uses "tracking" instead of "tracking_data" fill the same
     * list; if both keys appear, Gson keeps whichever it reads last.
     */
    @SerializedName(value = "tracking_data", alternate = ["tracking"])
    @Expose
    override var trackingDataList: List<TrackingData>? = null

    @SerializedName("clever_tap_tracking")
    @Expose
    open var cleverTapTrackingDataList: List<TrackingData>? = null

    @SerializedName("apps_flyer_tracking")
    @Expose
    open var appsFlyerTrackingDataList: List<TrackingData>? = null

    @SerializedName("app_events_metadata")
    @Expose
    open var appsEventMetaDataList: List<TrackingData>? = null

    @SerializedName("firebase_tracking")
    @Expose
    open var firebaseTrackingList: List<TrackingData>? = null

    @SerializedName("firestore_tracking")
    @Expose
    open var firestoreTrackingList: List<TrackingData>? = null

    /**
     * Unlike the lists, this has no Gson annotations, so it is filled by create, the copy method
     * or direct assignment rather than from a JSON key.
     */
    override var eventTrackingConfig: TrackingConfig? = null

    /**
     * Copies references, not contents, so both objects then share the same list instances. The
     * isTracked and isTrackingScheduled flags are carried over too, so a source already marked
     * tracked makes this one tracked as well.
     */
    fun extractAndSaveBaseTrackingData(baseTrackingData: BaseTrackingData) {
        trackingDataList = baseTrackingData.trackingDataList
        cleverTapTrackingDataList = baseTrackingData.cleverTapTrackingDataList
        appsFlyerTrackingDataList = baseTrackingData.appsFlyerTrackingDataList
        appsEventMetaDataList = baseTrackingData.appsEventMetaDataList
        firestoreTrackingList = baseTrackingData.firestoreTrackingList
        firebaseTrackingList = baseTrackingData.firebaseTrackingList
        eventTrackingConfig = baseTrackingData.eventTrackingConfig
        isTracked = baseTrackingData.isTracked
        isTrackingScheduled = baseTrackingData.isTrackingScheduled
    }

    override var isTracked: Boolean = false
    override var isTrackingScheduled: Boolean = false

    companion object {
        /**
         * firebaseTrackingList and firestoreTrackingList have no parameter here, so instances
         * built this way keep them null unless assigned later.
         */
        fun create(
            trackingDataList: List<TrackingData>? = null,
            cleverTapTrackingDataList: List<TrackingData>? = null,
            appsFlyerTrackingDataList: List<TrackingData>? = null,
            appsEventMetaDataList: List<TrackingData>? = null,
            eventTrackingConfig: TrackingConfig? = null,
            isTracked: Boolean = false,
            isTrackingScheduled: Boolean = false
        ): BaseTrackingData =
            BaseTrackingDataImpl(
                trackingDataList = trackingDataList,
                cleverTapTrackingDataList = cleverTapTrackingDataList,
                appsFlyerTrackingDataList = appsFlyerTrackingDataList,
                appsEventMetaDataList = appsEventMetaDataList,
                eventTrackingConfig = eventTrackingConfig,
                isTracked = isTracked,
                isTrackingScheduled = isTrackingScheduled
            )
    }
}
