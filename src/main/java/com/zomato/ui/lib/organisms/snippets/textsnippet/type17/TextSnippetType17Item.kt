/*
 * Models one card in a TextSnippetType17 row as Gson-mapped JSON: a title, a background colour, a
 * border, a click action, a numeric value and an optional bottom container. TextSnippetType17
 * reads the title, colours, border and bottom container to draw the card, and it passes the item
 * itself to analytics and to the click listener.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig

/**
 * Every field is nullable with a null default, so absent JSON keys stay null; bgColor and border
 * are mutable overrides.
 */
data class TextSnippetType17Item(

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("border")
    override var border: Border? = null,

    @Expose
    @SerializedName("value")
    val value: Float? = null,

    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: TextSnippetType17ItemBottomContainer? = null,

    ) : BaseSnippetData(), TitleProvider, BorderConfig, BackgroundColorable
