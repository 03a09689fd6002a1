/*
 * Holds the settings for a promo rail snippet that Gson reads from JSON: an auto-scroll flag and
 * duration, a tap action with any secondary actions, and a background colour.
 */
package com.zomato.ui.lib.organisms.snippets.promo.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Each property is filled from the JSON key named in its annotation, and the defaults are false
 * for auto-scroll and 0L for the duration; both scroll fields are private and have no accessor
 * here.
 */
class PromoRailType6Data(
  @Expose @SerializedName("should_auto_scroll") private var shouldAutoScroll: Boolean? = false,
  @Expose @SerializedName("auto_scroll_duration") private val autoScrollDuration: Long? = 0L,
  @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
  @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
  @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), RvHelperMarker, RecyclerItemData, BackgroundColorable
