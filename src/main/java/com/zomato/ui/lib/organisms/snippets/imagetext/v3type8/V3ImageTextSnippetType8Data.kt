/*
 * Holds a snippet's data as Gson parses it from JSON: a list of item models placed around a center
 * image, plus a background colour and primary and secondary click actions. It implements the
 * marker interfaces that let recycler lists use it. It defines value equality over its five
 * properties, so two parses of the same payload compare equal and hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

import java.io.Serializable

class V3ImageTextSnippetType8Data(
    @Expose
    @SerializedName("items")
    val items: List<V3ImageTextSnippetType8ItemData>? = null,
    @Expose
    @SerializedName("center_image")
    val centerImage: ImageData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? =
        null
) : InteractiveBaseSnippetData(), Serializable, RecyclerItemData, RvHelperMarker, BackgroundColorable {
    /**
     * Two instances are equal when all five properties are equal. items is compared element by
     * element in order, and a null only matches another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V3ImageTextSnippetType8Data) return false

        if (items != other.items) return false
        if (centerImage != other.centerImage) return false
        if (bgColor != other.bgColor) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false

        return true
    }

    /**
     * Folds each property's hash in with the factor 31, counting null as 0, so an instance with
     * every property null hashes to 0. bgColor is a var, so reassigning it changes the hash.
     */
    override fun hashCode(): Int {
        var result = items?.hashCode() ?: 0
        result = 31 * result + (centerImage?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "V3ImageTextSnippetType8Data(items=$items, centerImage=$centerImage, bgColor=$bgColor, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions)"
    }
}
