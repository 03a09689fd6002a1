/*
 * Describes a notch's width, height, corner radius and background colour as parsed JSON. All four
 * values are nullable and default to null.
 */
package com.zomato.ui.lib.organisms.snippets.notchSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

data class NotchSnippetType1Data(
    @SerializedName("width")
    @Expose
    val width: Int? = null,

    @SerializedName("height")
    @Expose
    val height: Int? = null,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    override val id: String? = null
) : BaseSnippetData(), RecyclerItemData, RvHelperMarker, Identifiable
