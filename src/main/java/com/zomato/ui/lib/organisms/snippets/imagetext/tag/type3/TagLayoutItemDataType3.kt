/*
 * Holds the data for one tag-layout snippet, read by Gson from the keys title, subtitle, image,
 * right_button, items and bg_color. It also keeps a span layout config that is assigned in code.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider

/**
 * Every property defaults to null, so a key missing from the JSON leaves that part absent.
 * spanLayoutConfig has no SerializedName and is a var, so its value is set after parsing.
 */
data class TagLayoutItemDataType3(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,

    @SerializedName("items")
    @Expose
    val items: List<TagData>? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColorData: ColorData? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(), RecyclerItemData, RvHelperMarker, BackgroundStyled, ContentHolder, SpanSizeProvider
