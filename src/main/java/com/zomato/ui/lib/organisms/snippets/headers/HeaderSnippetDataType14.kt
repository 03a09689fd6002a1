/*
 * Holds the parsed JSON for a header snippet: an info line, a title with an optional tooltip, two
 * subtitles, an image, a bottom button and a background colour. Gson fills the constructor
 * properties by their serialized keys. Because the class is not a data class, equals, hashCode and
 * toString are written by hand over exactly the eight constructor properties, so anything held by
 * BaseSnippetData takes no part in them. Any new property must be added to all three methods to
 * keep equal objects hashing alike.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import java.io.Serializable

/**
 * bgColor is a var and is part of equals and hashCode, so changing it after the object is stored
 * in a hash-based set or map key changes its hash and the entry can no longer be found.
 */
class HeaderSnippetDataType14(

    @SerializedName("title_info")
    @Expose
    val titleInfoData: TextData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("title_tooltip")
    @Expose
    val titleTooltip: TooltipContainerData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("button")
    @Expose
    val bottomButton: ButtonData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

) : BaseSnippetData(), RecyclerItemData, BackgroundColorable, RvInteractiveItem,
    TitleProvider, BackgroundColorProvider, ContentHolder {

    /**
     * Nested tooltip styling parsed under "title_tooltip". It is a plain class with no equals or
     * hashCode, so two separately parsed tooltips with the same fields are still unequal.
     */
    class TooltipContainerData(
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("border_color")
        @Expose
        val borderColor: ColorData? = null,
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("corner_radius")
        @Expose
        val cornerRadius: Int? = null,
        @SerializedName("spacing_config")
        @Expose
        val spacingConfig: ItemSpacing? = null,
    ) : Serializable

    /**
     * Two instances are equal only when all eight properties match pairwise, nulls matching nulls;
     * the subclass check means a different snippet type with the same values is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderSnippetDataType14) return false

        if (titleInfoData != other.titleInfoData) return false
        if (titleData != other.titleData) return false
        // This compares TooltipContainerData by reference, so equality here holds only when both
        // sides share one tooltip instance or both are null.
        if (titleTooltip != other.titleTooltip) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle1Data != other.subtitle1Data) return false
        if (imageData != other.imageData) return false
        if (bottomButton != other.bottomButton) return false
        if (bgColor != other.bgColor) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next property's hash, with null counting as 0.
     * Example: only titleData set with hash 5 gives 5, then 155, 4805, 148955, 4617605, 143145755,
     * and finally 4437518405, which wraps in Int to 142551109.
     */
    override fun hashCode(): Int {
        var result = titleInfoData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (titleTooltip?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle1Data?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (bottomButton?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the same eight properties as equals, each through its own toString.
     */
    override fun toString(): String {
        return "HeaderSnippetDataType14(titleInfoData=$titleInfoData, titleData=$titleData, titleTooltip=$titleTooltip, subtitleData=$subtitleData, subtitle1Data=$subtitle1Data, imageData=$imageData, bottomButton=$bottomButton, bgColor=$bgColor)"
    }

}
