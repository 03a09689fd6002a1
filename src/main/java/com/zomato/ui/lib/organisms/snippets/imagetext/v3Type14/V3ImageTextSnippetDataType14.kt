/*
 * Carries the content of one image-and-text snippet: a title, a subtitle, a main image, a top
 * image, a background color and two layout flags. Gson fills the fields from the JSON keys named
 * in @SerializedName, and the seven-argument constructor builds instances in code. equals,
 * hashCode and toString each cover all seven properties, so two instances with the same content
 * are equal and hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

class V3ImageTextSnippetDataType14 : BaseSnippetData,
    BackgroundColorable,
    RecyclerItemData,
    TitleProvider,
    SubtitleProvider,
    RvHelperMarker {

    @SerializedName("title")
    @Expose
    override val titleData: TextData?

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData?

    @SerializedName("image")
    @Expose
    val imageData: ImageData?

    @Expose
    @SerializedName("top_image")
    val topImageData: ImageData?

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData?

    @Expose
    @SerializedName("should_center_content")
    val shouldCenterContent: Boolean?

    @Expose
    @SerializedName("should_top_align_image")
    var shouldTopAlignImage: Boolean?

    constructor() : this(null, null, null, null, null, null, false)

    /**
     * Assigns every parameter to its property unchanged. The no-arg constructor above delegates
     * here with nulls and shouldTopAlignImage = false, so an instance Gson creates through it
     * keeps false for that flag when the key is absent from the JSON.
     */
    constructor(
        titleData: TextData?,
        subtitleData: TextData?,
        imageData: ImageData?,
        topImageData: ImageData?,
        bgColor: ColorData?,
        shouldCenterContent: Boolean?,
        shouldTopAlignImage: Boolean?
    ) : super() {
        this.titleData = titleData
        this.subtitleData = subtitleData
        this.imageData = imageData
        this.topImageData = topImageData
        this.bgColor = bgColor
        this.shouldCenterContent = shouldCenterContent
        this.shouldTopAlignImage = shouldTopAlignImage
    }

    override fun equals(other: Any?): Boolean {
        // The same reference short-circuits to true, and a null or non-Type14 other gives false
        // before any property is read; each property is then compared with ==, where two nulls
        // count as equal.
        if (this === other) return true
        if (other !is V3ImageTextSnippetDataType14) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (imageData != other.imageData) return false
        if (topImageData != other.topImageData) return false
        if (bgColor != other.bgColor) return false
        if (shouldCenterContent != other.shouldCenterContent) return false
        if (shouldTopAlignImage != other.shouldTopAlignImage) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the seven hashes with the 31 multiplier, counting null as 0. Worked example: the
        // no-arg instance sets only shouldTopAlignImage = false, whose hash is 1237, so every
        // earlier step yields 0 and the result is 1237.
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (topImageData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (shouldCenterContent?.hashCode() ?: 0)
        result = 31 * result + (shouldTopAlignImage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "V3ImageTextSnippetDataType14(titleData=$titleData, subtitleData=$subtitleData, imageData=$imageData, topImageData=$topImageData, bgColor=$bgColor, shouldCenterContent=$shouldCenterContent, shouldTopAlignImage=$shouldTopAlignImage)"
    }
}
