/*
 * Holds one side of a type 3 info rail: a title, two subtitles, an image, a gradient and two
 * colours, parsed by Gson and read only through the getters below. Every field is private and
 * nullable with a null default, and there are no setters, so values stay fixed once built.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

import java.io.Serializable

data class ContainerData(
    @SerializedName("title")
    @Expose
    private var title: TextData? = null,
    @SerializedName("subtitle", alternate = ["subtitle1"])
    @Expose
    private var subtitle: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    private var subtitle2: TextData? = null,
    @SerializedName("image")
    @Expose
    private var image: ImageData? = null,
    @SerializedName("gradient")
    @Expose
    private var gradientColorData: GradientColorData? = null,
    @SerializedName("bg_color")
    @Expose
    private var tagColorData: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    private var borderColorData: ColorData? = null,
    private var subtitleLineCount: Int? = null,
) : RecyclerItemData, Serializable {

    fun getBorderColor(): ColorData? = borderColorData

    fun getGradient(): GradientColorData? = gradientColorData

    fun getSubtitle2(): TextData? = subtitle2

    fun getSubtitleLineCount() = subtitleLineCount

    fun getTagColor(): ColorData? = tagColorData

    fun getImage(): ImageData? = image

    fun getTitle(): TextData? = title

    fun getSubtitle(): TextData? = subtitle
}
