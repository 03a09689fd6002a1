/*
 * Gson-mapped rail item that holds media content and a click action, plus two mutable fields that
 * carry no serialized name.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * Until code assigns them, position stays at Int.MIN_VALUE and isPlayedOnce stays false.
 */
data class RailItemsData(
    @Expose @SerializedName("media_content") val media: Media? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    var position: Int = Int.MIN_VALUE,
    var isPlayedOnce: Boolean = false
    ) : Serializable, RecyclerItemData
