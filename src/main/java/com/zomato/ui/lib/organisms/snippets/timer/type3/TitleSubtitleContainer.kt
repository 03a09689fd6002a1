/*
 * Holds a title, a subtitle and a background colour, read from the keys title, subtitle1 and
 * bg_color. RightContainer uses it for its top and bottom parts. It meets BackgroundStyled and
 * BackgroundColorable through these overriding properties. Its equality and hash feed directly
 * into RightContainer's.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class TitleSubtitleContainer(
    @SerializedName("title") @Expose override var titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null) : BackgroundStyled, BackgroundColorable, Serializable {

    /**
     * subtitleData is val, but titleData and bgColor are var, so reassigning either one changes
     * the result here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleSubtitleContainer) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (bgColor != other.bgColor) return false

        return true
    }

    /**
     * With every field null the hash is 0. With only bgColor set to hash h it is 31 * (31 * 0 + 0)
     * + h = h.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TitleSubtitleContainer(titleData=$titleData, subtitleData=$subtitleData, bgColor=$bgColor)"
    }
}
