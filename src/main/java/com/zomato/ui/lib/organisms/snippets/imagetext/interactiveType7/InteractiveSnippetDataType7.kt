/*
 * Holds the settings for an interactive snippet that Gson reads from JSON: colours and sizes for
 * the track, indicator and dots, the dot items, the selected and unselected titles, and a bottom
 * checkbox. It also carries click actions and a mutable isLottiePlayedOnce flag, none of which is
 * mapped from a JSON key. The no-argument copy builds a separate instance with fresh item and
 * checkbox objects, so later changes to those do not touch the original.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.organisms.snippets.slider.snap.ZSnapHorizontalSliderData

data class InteractiveSnippetDataType7(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("track_color")
    val trackColor: ColorData? = null,
    @Expose
    @SerializedName("track_height")
    val trackHeight: Float? = null,
    @Expose
    @SerializedName("indicator_bg_color")
    val indicatorBgColor: ColorData? = null,
    @Expose
    @SerializedName("indicator_border_color")
    val indicatorBorderColor: ColorData? = null,
    @Expose
    @SerializedName("indicator_radius")
    val indicatorRadius: Float? = null,
    @Expose
    @SerializedName("indicator_border_width")
    val indicatorBorderWidth: Float? = null,
    @Expose
    @SerializedName("dot_bg_color")
    val dotBgColor: ColorData? = null,
    @Expose
    @SerializedName("dot_border_color")
    val dotBorderColor: ColorData? = null,
    @Expose
    @SerializedName("dot_radius")
    val dotRadius: Float? = null,
    @Expose
    @SerializedName("dot_border_width")
    val dotBorderWidth: Float? = null,
    @Expose
    @SerializedName("items")
    val items: List<ZSnapHorizontalSliderData.DotData>? = null,
    @Expose
    @SerializedName("selected_title")
    val selectedTitle: TextData? = null,
    @Expose
    @SerializedName("unselected_title")
    val unselectedTitle: TextData? = null,
    @Expose
    @SerializedName("bottom_container_checkbox")
    val checkBoxData: CheckBoxData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    var isLottiePlayedOnce: Boolean? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker, Identifiable {

    // Copies every field except the id; items and checkbox data are copied deeply.
    fun copy(): InteractiveSnippetDataType7 {
        // Since id is not passed, the new instance's id is null. Click actions, titles and colours
        // are shared with the original object, so a change made through them shows in both.
        return InteractiveSnippetDataType7(
            trackColor = trackColor,
            trackHeight = trackHeight,
            indicatorBgColor = indicatorBgColor,
            indicatorBorderColor = indicatorBorderColor,
            indicatorRadius = indicatorRadius,
            indicatorBorderWidth = indicatorBorderWidth,
            dotBgColor = dotBgColor,
            dotBorderColor = dotBorderColor,
            dotRadius = dotRadius,
            dotBorderWidth = dotBorderWidth,
            items = items?.map { item -> item.copy() },
            selectedTitle = selectedTitle,
            unselectedTitle = unselectedTitle,
            checkBoxData = checkBoxData?.copy(),
            clickAction = clickAction,
            secondaryClickActions = secondaryClickActions,
            isLottiePlayedOnce = isLottiePlayedOnce
        )
    }
}
