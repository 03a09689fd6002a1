/*
 * Holds display settings that Gson reads from JSON: which subtabs they apply to, a position
 * string, whether media persists, whether swipe-to-dismiss is allowed, and the visibility and
 * minimum visibility durations as Long values.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so a key missing from the payload reads as unset.
 */
data class Config(
    @SerializedName("subtab_visibility") @Expose private val subTabVisibilityList: List<String>? = null,
    @SerializedName("persistent_media") @Expose private var persistentMedia: Boolean? = null,
    @SerializedName("position") @Expose private var position: String? = null,
    @SerializedName("visibility_duration") @Expose private var visibilityDuration: Long? = null,
    @SerializedName("should_allow_swipe_to_dismiss") @Expose private var shouldAllowSwipeToDismiss: Boolean? = null,
    @SerializedName("min_visibility_duration") @Expose private var minVisibilityDuration: Long? = null,
) : Serializable
