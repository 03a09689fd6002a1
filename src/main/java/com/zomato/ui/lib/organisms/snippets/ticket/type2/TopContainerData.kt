/*
 * Top part of a type-2 ticket: an image, a title, a subtitle and a background color. Title and
 * subtitle are private and are exposed only through titleData and subtitleData from TitleProvider
 * and SubtitleProvider. bgColor is a mutable override of BackgroundColorable.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class TopContainerData(

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("title")
    @Expose
    private val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    private val subtitle: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null
) : Serializable, BackgroundColorable, TitleProvider, SubtitleProvider{
    override val titleData: TextData? get() = title

    override val subtitleData: TextData? get() = subtitle

    /**
     * bgColor is a var and is compared here and hashed below. Changing it after the object is
     * placed in a hashed collection therefore changes its hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopContainerData) return false

        if (image != other.image) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (bgColor != other.bgColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Title and subtitle print under the labels titleData and subtitleData.
        return "TopContainerData(image=$image, titleData=$title, subtitleData=$subtitle, bgColor=$bgColor)"
    }
}
