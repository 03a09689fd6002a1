/*
 * Gson model holding lists of actions for each stage of an image load, under the keys on_start,
 * on_success, on_failed and on_complete; each list is null when its key is missing.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class ImageLoadingStateActions(
    @Expose @SerializedName("on_start") private val onStart: List<ActionItemData>? = null,
    @Expose @SerializedName("on_success") private val onSuccess: List<ActionItemData>? = null,
    @Expose @SerializedName("on_failed") private val onFailed: List<ActionItemData>? = null,
    @Expose @SerializedName("on_complete") private val onComplete: List<ActionItemData>? = null,
) : Serializable
