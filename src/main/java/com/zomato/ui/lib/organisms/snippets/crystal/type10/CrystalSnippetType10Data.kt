/*
 * Gson model for the type-10 crystal snippet: a title, subtitle and image read from the JSON keys
 * title, subtitle and image, each null when absent, bound by the type-10 renderer.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

data class CrystalSnippetType10Data(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,

    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null
) : BaseSnippetData(), RecyclerItemData, TitleProvider, RvHelperMarker
