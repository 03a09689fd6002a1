/*
 * Describes one text-and-button snippet for a recycler list, filled by Gson from JSON keys such as
 * title, subtitle, button, icon, extra_data, bg_color and border_color. The class only carries
 * data. Its equals, hashCode and toString all walk the same nine properties, so two instances
 * parsed from identical JSON compare equal. The extraData comparison delegates to ExtraData's own
 * equality.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * bgColor has no SerializedName or Expose annotation, so it is not bound to bg_color; that key
 * fills snippetBgColor instead. bgColor is the BackgroundColorable property and changes only
 * through the constructor or its setter. Both colours are var and both feed equals and hashCode.
 */
class TextButtonSnippetDataType2(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("button_subtitle")
    val buttonSubtitle: TextData? = null,
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,
    @Expose
    @SerializedName("icon")
    val iconData: IconData? = null,
    @Expose
    @SerializedName("extra_data")
    val extraData: ExtraData? = null,
    @Expose
    @SerializedName("bg_color")
    var snippetBgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    override var bgColor: ColorData? = null
) : BaseSnippetData(), RecyclerItemData, BackgroundStyled, BackgroundColorable {

    /**
     * Compares the properties one at a time and returns at the first difference. Each nested value
     * uses its own equals, so two nulls match, but a null never matches a set value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextButtonSnippetDataType2) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (buttonSubtitle != other.buttonSubtitle) return false
        if (buttonData != other.buttonData) return false
        if (iconData != other.iconData) return false
        if (extraData != other.extraData) return false
        if (snippetBgColor != other.snippetBgColor) return false
        if (borderColor != other.borderColor) return false
        if (bgColor != other.bgColor) return false

        return true
    }

    /**
     * Hashes the same nine properties as equals, in the same order, with a null counting as 0.
     * Changing snippetBgColor or bgColor after an instance is stored in a hash-based collection
     * changes its hash.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (buttonSubtitle?.hashCode() ?: 0)
        result = 31 * result + (buttonData?.hashCode() ?: 0)
        result = 31 * result + (iconData?.hashCode() ?: 0)
        result = 31 * result + (extraData?.hashCode() ?: 0)
        result = 31 * result + (snippetBgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextButtonSnippetDataType2(titleData=$titleData, subtitleData=$subtitleData, priceData=$buttonSubtitle, buttonData=$buttonData, iconData=$iconData, extraData=$extraData, snippetBgColor=$snippetBgColor, borderColor=$borderColor, bgColor=$bgColor)"
    }
}
