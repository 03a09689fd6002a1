/*
 * Describes a server-driven snippet row as nine nullable parts (three texts, a right title, a left
 * image, an icon, a background color and two right buttons) that Gson fills from JSON keys, and
 * marks it usable as a recycler item. Either "subtitle" or "subtitle1" fills subtitle. Equality,
 * hashing and printing are written by hand over exactly these nine properties, so a new property
 * must be added to all three to keep equal objects hashing alike.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Every property is mutable, so an instance must not be changed while a hash-based collection
 * holds it, or later lookups will miss it.
 */
class V3ImageTextSnippetDataType3(
    @SerializedName("title")
    @Expose
    var title: TextData? = null,
    @SerializedName(value = "subtitle", alternate = ["subtitle1"])
    @Expose
    var subtitle: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    var subtitle2: TextData? = null,
    @SerializedName("right_title")
    @Expose
    var rightTitle: TextData? = null,
    @SerializedName("left_image")
    @Expose
    var leftImage: ImageData? = null,
    @SerializedName("icon")
    @Expose
    var icon: IconData? = null,
    @SerializedName("bg_color")
    @Expose
    private var bgColor: ColorData? = null,
    @SerializedName("right_button")
    @Expose
    var rightButton: ButtonData? = null,
    @SerializedName("right_button_2")
    @Expose
    var rightButton2: ButtonData? = null
) : BaseSnippetData(), RecyclerItemData, RvHelperMarker


{
    // Only properties declared here are compared; state held in BaseSnippetData is ignored, and
    // the private bgColor is compared like the rest.
    override fun equals(other: Any?): Boolean {

        if (this === other)
            return true
        if (other !is V3ImageTextSnippetDataType3)
            return false

        if (title != other.title)
            return false
        if (subtitle != other.subtitle)
            return false
        if (subtitle2 != other.subtitle2)
            return false
        if (rightTitle != other.rightTitle)
            return false
        if (leftImage != other.leftImage)
            return false
        if (icon != other.icon)
            return false
        if (bgColor != other.bgColor)
            return false
        if (rightButton != other.rightButton)
            return false
        if (rightButton2 != other.rightButton2)
            return false

        return true
    }

    // Folds the same nine properties that equals checks, multiplying by 31 each step, using 0 for
    // null and wrapping on Int overflow. For example, with every property null the result is 0,
    // and with only title set to a value hashing to 5 it is 5 × 31^8, wrapped to Int.
    override fun hashCode(): Int {
        var hash = 0
        hash = 31 * hash + (title?.hashCode() ?: 0)
        hash = 31 * hash + (subtitle?.hashCode() ?: 0)
        hash = 31 * hash + (subtitle2?.hashCode() ?: 0)
        hash = 31 * hash + (rightTitle?.hashCode() ?: 0)
        hash = 31 * hash + (leftImage?.hashCode() ?: 0)
        hash = 31 * hash + (icon?.hashCode() ?: 0)
        hash = 31 * hash + (bgColor?.hashCode() ?: 0)
        hash = 31 * hash + (rightButton?.hashCode() ?: 0)
        hash = 31 * hash + (rightButton2?.hashCode() ?: 0)

        return hash
    }

    // Includes the private bgColor and relies on each part's own toString.
    override fun toString(): String {

        return "V3ImageTextSnippetDataType3(title=$title, subtitle=$subtitle, subtitle2=$subtitle2, rightTitle=$rightTitle, leftImage=$leftImage, icon=$icon, bgColor=$bgColor, rightButton=$rightButton, rightButton2=$rightButton2)"
    }
}
