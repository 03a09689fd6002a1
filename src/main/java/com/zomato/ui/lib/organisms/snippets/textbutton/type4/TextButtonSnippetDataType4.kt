/*
 * Holds the data for a snippet with a title, subtitle, icon, second right button, a list of bottom
 * buttons, a background colour and a left image. Gson fills it from JSON keys such as
 * "right_button_2" and "bottom_buttons". The class is not a data class, so equals, hashCode and
 * toString are written by hand, and all three cover the same seven fields.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Every field is a nullable var that defaults to null, so Gson can leave out any key and callers
 * can change fields after parsing. Changing a field while the object sits in a hash-based
 * collection changes its hashCode there.
 */
class TextButtonSnippetDataType4(
    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    var subtitleData: TextData? = null,

    @SerializedName("icon")
    @Expose
    var icon: IconData? = null,

    @SerializedName("right_button_2")
    @Expose
    var rightButton2: ButtonData? = null,

    @SerializedName("bottom_buttons")
    @Expose
    var bottomButtons: List<ButtonData>? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("left_image")
    @Expose
    var leftImage: ImageData? = null
) : BaseSnippetData(), RecyclerItemData, RvHelperMarker, TitleProvider,
    BackgroundColorable {
    /**
     * Compares the seven fields in declaration order and returns false at the first mismatch.
     * bottomButtons is compared as a List, so both the order and the equality of each ButtonData
     * count, and two null lists are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextButtonSnippetDataType4) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (icon != other.icon) return false
        if (rightButton2 != other.rightButton2) return false
        if (bottomButtons != other.bottomButtons) return false
        if (bgColor != other.bgColor) return false
        if (leftImage != other.leftImage) return false

        return true
    }

    /**
     * Folds the same seven fields as equals, multiplying by 31 at each step, and a null field adds
     * 0. For example, if only titleData is set, with hash h, the result is h times 31 to the sixth
     * power, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (rightButton2?.hashCode() ?: 0)
        result = 31 * result + (bottomButtons?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (leftImage?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field by its property name, and nested values use their own toString.
     */
    override fun toString(): String {
        return "TextButtonSnippetDataType4(" +
                "titleData=$titleData, " +
                "subtitleData=$subtitleData, " +
                "icon=$icon, " +
                "rightButton2=$rightButton2, " +
                "bottomButtons=$bottomButtons, " +
                "bgColor=$bgColor, " +
                "leftImage=$leftImage" +
                ")"
    }
}
