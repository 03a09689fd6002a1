/*
 * Gson-mapped search bar setup: placeholders, icons, layout, colours, a right-side container and
 * show or hide flags. contentDescription, read from "accessibility_info", satisfies
 * ContentDescribable. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor that Gson can use, and keys missing from the JSON keep these defaults.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescribable

data class SearchBarData(
    @SerializedName("placeholder")
    @Expose
    val placeHolder: String? = null,
    @SerializedName("placeholders")
    @Expose
    val placeHolderItems: List<TextData>? = null,
    @SerializedName("click_action")
    @Expose
    val actionItemData: ActionItemData? = null,
    @SerializedName("trailing_icon")
    @Expose
    val trailingIconData: IconData? = null,
    @SerializedName("leading_icon")
    @Expose
    val leadingIcon: IconData? = null,
    @SerializedName("layout_config")
    @Expose
    val layoutConfig: LayoutConfigData? = null,
    @SerializedName("should_show_back_button")
    @Expose
    val shouldShowBackButton: Boolean? = false,
    @SerializedName("text")
    @Expose
    val searchText: TextData? = null,
    @SerializedName("accessibility_info")
    @Expose
    override val contentDescription: AccessibilityVoiceOverData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("right_container_data")
    @Expose
    val rightContainerData: SearchBarRightContainerData? = null,
    @SerializedName("should_hide_search_bar")
    @Expose
    val shouldHideSearchBar: Boolean? = null,
    var requestType: String? = null
) : BaseTrackingData(), ContentDescribable
