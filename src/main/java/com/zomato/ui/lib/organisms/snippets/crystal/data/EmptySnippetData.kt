package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * A blank gap between snippets: its height in dp (else fallbackHeight, in pixels), and a
 * background colour with a corner radius. The list curators set shouldRemoveOffset from the
 * snippet's config.
 */
open class EmptySnippetData(
    @SerializedName("height")
    @Expose
    val height: Int? = null,

    @SerializedName("bg_color")
    @Expose
    val colorData: ColorData? = null,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float = 0f,

    val fallbackHeight: Int? = null,

    var shouldRemoveOffset: Boolean? = null
) : BaseSnippetData(), RecyclerItemData
