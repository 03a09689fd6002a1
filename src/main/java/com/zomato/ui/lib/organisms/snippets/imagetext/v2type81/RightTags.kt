/*
 * Holds one entry of the right_views list, read by Gson from the JSON keys title, subtitle,
 * top_image, bg_color and corner_radius. It exposes those values through the title, subtitle,
 * background colour and content holder interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type81

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData

class RightTags : TitleProvider, SubtitleProvider, BackgroundColorable, ContentHolder {
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null

    @SerializedName("top_image")
    @Expose
    private val topImage: ImageData? = null

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null

    /**
     * Serves the private top_image value under the ContentHolder name, so a reader asking for
     * imageData gets the top image.
     */
    override val imageData: ImageData?
        get() = topImage
}
