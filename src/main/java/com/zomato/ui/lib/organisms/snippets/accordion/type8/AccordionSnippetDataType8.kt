/*
 * Holds the Gson-parsed data for a type-8 accordion snippet: up to four lines of text, a left
 * image and icon, two buttons, click actions and an expand/collapse config. bgColor is a private
 * var with a JSON key, and outside code reaches it only through the getter and setter below.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * The "subtitle1" key fills subtitle, and "left_icon" fills leftIIcon. spanLayoutConfig has no
 * JSON key and comes from SpanSizeProvider, so it starts null until something assigns it.
 * clickAction and secondaryClickActions override members of InteractiveBaseSnippetData.
 */
data class AccordionSnippetDataType8(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3: TextData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("expand_collapse_config")
    @Expose
    val expandCollapseConfig: ExpandCollapseConfig? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("left_icon")
    @Expose
    val leftIIcon: IconData? = null,
    @SerializedName("button")
    @Expose
    val bottomButton: ButtonData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("bg_color")
    @Expose
    private var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, SpanSizeProvider {

    /**
     * Returns whatever was parsed or last set, which may be null.
     */
    fun getBgColor(): ColorData? {
        return bgColor
    }

    /**
     * Replaces the parsed colour, and null clears it.
     */
    fun setBgColor(data: ColorData?) {
        bgColor = data
    }
}
