/*
 * Describes the right-hand box of a timer snippet: background and border colours, border width,
 * corner radius, a top and a bottom TitleSubtitleContainer, and a progress value. Every field but
 * progress maps from a JSON key. progress has no serialized name and is var, so it stays null
 * until code assigns it. Nested containers are compared and hashed through
 * TitleSubtitleContainer's own methods, so two boxes match only when their nested texts and
 * colours match too.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

class RightContainer(
    @SerializedName("bg_color") @Expose private var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose var borderColor: ColorData? = null,
    @SerializedName("border_width") @Expose val borderWidth: Int? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("top_container") @Expose val topContainer: TitleSubtitleContainer? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: TitleSubtitleContainer? = null,
    var progress: Float? = null) : Serializable {

    /**
     * progress takes part here, so updating it makes the box unequal to a copy taken before the
     * update.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RightContainer) return false

        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        if (borderWidth != other.borderWidth) return false
        if (cornerRadius != other.cornerRadius) return false
        if (topContainer != other.topContainer) return false
        if (bottomContainer != other.bottomContainer) return false
        if (progress != other.progress) return false

        return true
    }

    /**
     * Folds fields in declaration order as result = 31 * result + hash, with null adding 0. With
     * every field null the hash is 0; with only progress set it is progress.hashCode(), since all
     * earlier terms are 0.
     */
    override fun hashCode(): Int {
        var result = bgColor?.hashCode() ?: 0
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (borderWidth?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (topContainer?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (progress?.hashCode() ?: 0)
        return result
    }

    /**
     * cornerRadius is printed under the label radius, while every other field keeps its own name.
     */
    override fun toString(): String {
        return "RightContainer(bgColor=$bgColor, borderColor=$borderColor, borderWidth=$borderWidth, radius=$cornerRadius, topContainer=$topContainer, bottomContainer=$bottomContainer, progress=$progress)"
    }
}
