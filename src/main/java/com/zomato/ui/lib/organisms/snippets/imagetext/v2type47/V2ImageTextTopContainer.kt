/*
 * Holds the top container of V2ImageTextSnippetDataType47: a title, right title, subtitle,
 * background and border colours, a click action and media, each null when its JSON key is absent.
 * The title, subtitle and click action override interface members, while the right title, colours
 * and media belong only to this class.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.media.Media

data class V2ImageTextTopContainer(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("right_title")
    val rightTitleData: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("media")
    val media: Media? = null,

    private var disableImpressionTracking: Boolean = false

) : BaseTrackingData(), BackgroundStyled, ClickActionProvider {

    /**
     * Returns the flag, which is false unless passed to the constructor. Only the constructor sets
     * it, and it is not tied to any JSON key.
     */
    fun disableImpressionTracking() = disableImpressionTracking
}
