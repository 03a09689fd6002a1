/*
 * Describes one styled block: a title, an optional subtitle, and background and border colours,
 * all filled by Gson. It implements BackgroundStyled by overriding titleData and subtitleData.
 * Equality and hashing cover all four values, so two blocks parsed from identical JSON compare
 * equal as long as the nested TextData and ColorData types compare by value.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class BlockElementData (
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null
) : Serializable, BackgroundStyled {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlockElementData) return false

        if (titleData != other.titleData) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        if (subtitleData != other.subtitleData) return false

        return true
    }

    override fun hashCode(): Int {
        // With only titleData set and hashing to 5, the steps give 5, 155, 4805, then 148955;
        // larger values overflow Int and wrap silently.
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Nested values print through their own toString, and null ones print as "null".
        return "BlockElementData(titleData=$titleData, bgColor=$bgColor, borderColor=$borderColor, subtitleData=$subtitleData)"
    }

}
