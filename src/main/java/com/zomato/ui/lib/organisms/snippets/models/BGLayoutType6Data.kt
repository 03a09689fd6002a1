/*
 * Describes a media-backed background-layout snippet with a title, click action and corner radius,
 * read from JSON through Gson annotations. It carries header and footer data from
 * HeaderFooterUtilsData plus Trackable state.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.uitracking.TrackingConfig
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.media.Media

/**
 * All fields default to null or false. Only media, title, click_action, tracking_data and
 * corner_radius have JSON keys, so the other tracking lists must be supplied in code.
 * isVideoDurationTracked, like isTracked and isTrackingScheduled, is a var so it can be set after
 * the object exists, and copy() carries its current value along.
 */
data class BGLayoutType6Data(
    @Expose @SerializedName("media") val media: Media? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("tracking_data")
    override val trackingDataList: List<TrackingData>? = null,
    val cleverTapTrackingDataList: List<TrackingData?>? = null,
    val appsFlyerTrackingDataList: List<TrackingData?>? = null,
    val firebaseTrackingList: List<TrackingData?>? = null,
    override var isTracked: Boolean = false,
    override var isTrackingScheduled: Boolean = false,
    val appsEventMetaDataList: List<TrackingData>? = null,
    var isVideoDurationTracked: Boolean = false,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    val firestoreTrackingList: List<TrackingData>? = null,
    override val eventTrackingConfig: TrackingConfig? = null,
) : HeaderFooterUtilsData(), Trackable
