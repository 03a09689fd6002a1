/*
 * Gson-mapped payload for a full-page animation screen: the animation, background colour, page id
 * and a list of actions for dismissal. The last two fields have no SerializedName or Expose
 * annotations, and only shouldFireRestartEvent is mutable. Serializable lets the object be placed
 * in a Bundle or Intent extra.
 */
package com.zomato.android.zcommons.fullPageAnimationActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.data.PageCustomData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

data class FullPageAnimationData (
    @SerializedName("animation")
    @Expose
    val animation: AnimationData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColorData: ColorData? = null,

    @SerializedName("page_id")
    @Expose
    val pageID : String? = null,

    @SerializedName("dismiss_action_list")
    @Expose
    val dismissActionList: List<ActionItemData>? = null,

    var shouldFireRestartEvent: Boolean? = null,

    val pageCustomData: PageCustomData? = null

) : Serializable
