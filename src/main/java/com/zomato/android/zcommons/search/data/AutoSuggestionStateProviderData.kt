/*
 * Describes, as a Gson-mapped model, the header state of an auto-suggestion search screen: texts,
 * icons, colours, background, search bar, back button, click action and top-right containers. Each
 * JSON key is bound to a property by SerializedName, so a Kotlin name can differ from its key, as
 * "should_show_title_on_scroll" does. Nested models such as NavigationIconData are parsed by the
 * same mapping.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.timer.type8.TimerSnippetDataType8
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and a JSON object
 * that lacks a key keeps that default. For a missing key, shouldHideHeader falls back to false and
 * all the others to null, but an explicit JSON null still gives null. The properties declared var
 * (right and left icons, colours, gradient, background image) can be replaced after parsing. The
 * generated equals, hashCode and copy cover all twenty properties.
 */
data class AutoSuggestionStateProviderData(
    @SerializedName("right_icons") @Expose var rightIcons: List<NavigationIconData>? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("should_hide_location") @Expose val shouldHideLocation: Boolean? = null,
    @SerializedName("search_bar") @Expose val searchBarData: SearchBarData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("text_color") @Expose var textColor: ColorData? = null,
    @SerializedName("should_hide_header") @Expose val shouldHideHeader: Boolean? = false,
    @SerializedName("should_hide_underline") @Expose val shouldHideUnderline: Boolean? = null,
    @SerializedName("bg_gradient") @Expose var bgGradientColor: GradientColorData? = null,
    @SerializedName("should_show_title_on_scroll") @Expose val shouldShowHeaderOnScroll: Boolean? = null,
    @SerializedName("should_change_color_on_scroll") @Expose val shouldChangeColorOnScroll: Boolean? = null,
    @SerializedName("bg_image") @Expose var bgImageData: ImageData? = null,
    @SerializedName("left_icon") @Expose var leftIcon: IconData? = null,
    @SerializedName("back_button_config") @Expose val backButtonConfig: NavigationIconData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("top_right_container") @Expose val topRightTextContainer: TopRightTextContainer? = null,
    @SerializedName("right_toggle_image") @Expose val topRightToggleContainer: ToggleImageContainer? = null,
    @SerializedName("alignment") @Expose val alignment: String? = null,
    @SerializedName("top_right_timer") @Expose val topRightTimerData: TimerSnippetDataType8? = null
) : Serializable
