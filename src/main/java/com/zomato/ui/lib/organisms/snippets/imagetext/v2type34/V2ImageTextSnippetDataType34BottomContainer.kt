/*
 * Holds the strip nested under the parent snippet's "bottom_container" key, with a background
 * colour, a title, a top separator and its own click action, all parsed by Gson. It extends
 * BaseTrackingData and implements Serializable alongside the background and title interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

/**
 * Only bgColor is a var, so it alone can change after parsing, and the "top_separator" key fills
 * bottomTopSeparator.
 */
data class V2ImageTextSnippetDataType34BottomContainer(
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose
    @SerializedName("top_separator")
    val bottomTopSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable, BackgroundColorable, TitleProvider
