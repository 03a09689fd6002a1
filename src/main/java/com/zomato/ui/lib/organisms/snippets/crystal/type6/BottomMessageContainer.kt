/*
 * Holds a message block's title, background colour, border and click action as parsed by Gson; the
 * type-6 snippet keeps one under its bottom_container key.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field defaults to null; only clickAction is public and mutable, since it overrides
 * ClickActionProvider's property, while the other three stay private.
 */
data class BottomMessageContainer(
    @SerializedName("title")
    @Expose
    private val title: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    private val bgColor: ColorData? = null,

    @SerializedName("border")
    @Expose
    private val border: Border? = null,

    @SerializedName("click_action")
    @Expose
    override var clickAction: ActionItemData? = null
) : Serializable, ClickActionProvider {
}
