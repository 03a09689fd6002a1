/*
 * Holds the data for a snippet with a title, subtitle, a bottom row of two buttons, a background
 * colour, a left image and a right tag, all parsed by Gson. The left image is private and is read
 * only through getLeftImageData. All six fields take part in equals, hashCode and toString.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Only bgColor is a var, so it is the one field that can change after construction. Every field
 * defaults to null when its key is missing.
 */
class TextButtonSnippetType6Data(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("left_image")
    @Expose
    private val leftImage: ImageData? = null,

    @SerializedName("right_tag")
    @Expose
    val rightTag: TagData? = null

) : BaseSnippetData(), RecyclerItemData, RvHelperMarker, TitleProvider,
    BackgroundColorable {

    /**
     * Gives read-only access to the private leftImage and returns whatever was parsed, null
     * included.
     */
    fun getLeftImageData() = leftImage

    /**
     * Checks the fields in declaration order. bottomContainer uses BottomContainer's generated
     * equals, so both of its buttons are compared as well.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextButtonSnippetType6Data) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (bottomContainer != other.bottomContainer) return false
        if (bgColor != other.bgColor) return false
        if (leftImage != other.leftImage) return false
        if (rightTag != other.rightTag) return false

        return true
    }

    /**
     * Folds the six fields in the same order as equals, multiplying by 31 and using 0 for null, so
     * equal objects always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (leftImage?.hashCode() ?: 0)
        result = 31 * result + (rightTag?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints leftImage and rightTag under the labels leftImageData and rightTagData, which differ
     * from their property names.
     */
    override fun toString(): String {
        return "TextButtonSnippetType6Data(" +
                "titleData=$titleData, " +
                "subtitleData=$subtitleData, " +
                "bottomContainer=$bottomContainer, " +
                "bgColor=$bgColor, " +
                "leftImageData=$leftImage, " +
                "rightTagData=$rightTag" +
                ")"
    }

}
