/*
 * Holds the payload for a TextSnippetType17 row: the card list read from the JSON key "buttons", a
 * row-level click action, a background colour and the flag that makes cards share the row's width.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * All fields default to null. A null or empty itemsList renders no cards, and only
 * shouldStretchLayout == true stretches, so null acts as false.
 */
data class TextSnippetType17Data(
    @Expose
    @SerializedName("buttons")
    val itemsList: List<TextSnippetType17Item>? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("should_stretch_layout")
    @Expose
    val shouldStretchLayout: Boolean? = null,

) : BaseSnippetData(), RecyclerItemData, BackgroundColorable
