/*
 * Describes a promo snippet in a recycler list that Gson reads from JSON: optional auto-scroll
 * settings, a right-side button and icon, and a tap action with secondary actions.
 */
package com.zomato.ui.lib.organisms.snippets.promo.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Every field defaults to null and the scroll duration is a Double, unlike the rail type's false
 * and 0L, so an absent key reaches readers as null rather than false or zero; the scroll, button
 * and icon fields are private to this class.
 */
class PromoType7Data(
    @Expose @SerializedName("should_auto_scroll") private var shouldAutoScroll: Boolean? = null,
    @Expose @SerializedName("auto_scroll_duration") private val autoScrollDuration: Double? = null,
    @Expose @SerializedName("right_button") private val rightButton: ButtonData? = null,
    @Expose @SerializedName("right_icon") private val rightIcon: IconData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), RvHelperMarker, RecyclerItemData
