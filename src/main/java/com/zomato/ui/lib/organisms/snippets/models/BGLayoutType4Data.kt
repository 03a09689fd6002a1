/*
 * Describes a background-layout snippet read from JSON through Gson annotations, combining top and
 * bottom images, several text pieces, a list of vertically scrolling titles, a bottom button, a
 * tag and a click action. Header and footer data come from HeaderFooterUtilsData, and the
 * Trackable interface supplies its tracking state.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.uitracking.TrackingConfig
import com.zomato.ui.atomiclib.uitracking.TrackingData

/**
 * Every field is nullable or has a default, so a key missing from the payload leaves null or
 * false. Some JSON keys differ from the property names: bottom_button fills button,
 * scrolling_vertical_titles fills verticalSubtitles, and image_text_info fills bottomTag. Of the
 * tracking lists, only trackingDataList has a key (tracking_data), so the other lists must be set
 * in code. isTracked and isTrackingScheduled are var so they can change after the object is built.
 */
data class BGLayoutType4Data(
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    @Expose @SerializedName("bottom_image") val bottomImage: ImageData? = null,
    @Expose @SerializedName("top_title") val topTitle: TextData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bottom_button") val button: ButtonData? = null,
    @Expose @SerializedName("scrolling_vertical_titles")
    val verticalSubtitles: List<TextData?>? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("image_text_info") val bottomTag: TagData? = null,
    @Expose @SerializedName("tracking_data")
    override val trackingDataList: List<TrackingData>? = null,
    val cleverTapTrackingDataList: List<TrackingData?>? = null,
    val appsFlyerTrackingDataList: List<TrackingData?>? = null,
    val firebaseTrackingList: List<TrackingData?>? = null,
    override var isTracked: Boolean = false,
    override var isTrackingScheduled: Boolean = false,
    val appsEventMetaDataList: List<TrackingData>? = null,
    val firestoreTrackingList: List<TrackingData>? = null,
    override val eventTrackingConfig: TrackingConfig? = null,
) : HeaderFooterUtilsData(), Trackable
