/*
 * Describes the middle part of a type-2 ticket: an image, up to six subtitle lines, a list of
 * scrollable items and an icon on each side. All of these are nullable Gson fields. Equality is
 * structural and reaches down into the item list, so two instances match only when every
 * TicketType2MiddleScrollableItem matches in the same order. hashCode folds the same ten
 * properties, so equal instances hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class MiddleContainerData(

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,

    @SerializedName("subtitle3")
    @Expose
    val subtitle3: TextData? = null,

    @SerializedName("subtitle4")
    @Expose
    val subtitle4: TextData? = null,

    @SerializedName("subtitle5")
    @Expose
    val subtitle5: TextData? = null,

    @SerializedName("subtitle6")
    @Expose
    val subtitle6: TextData? = null,

    @SerializedName("items")
    @Expose
    val items: List<TicketType2MiddleScrollableItem>? = null,

    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null,

    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null
) : Serializable {
    /**
     * The data-class versions are overridden, so any new property must be added here, in hashCode
     * and in toString by hand.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MiddleContainerData) return false

        if (image != other.image) return false
        if (subtitle1 != other.subtitle1) return false
        if (subtitle2 != other.subtitle2) return false
        if (subtitle3 != other.subtitle3) return false
        if (subtitle4 != other.subtitle4) return false
        if (subtitle5 != other.subtitle5) return false
        if (subtitle6 != other.subtitle6) return false
        // List equality compares element by element and depends on order. A null list and an empty
        // list do not match.
        if (items != other.items) return false
        if (leftIcon != other.leftIcon) return false
        if (rightIcon != other.rightIcon) return false

        return true
    }

    override fun hashCode(): Int {
        // A null image starts the result at 0, and each later null adds 0 after the multiply by
        // 31. An instance with every property null therefore hashes to 0.
        var result = image?.hashCode() ?: 0
        result = 31 * result + (subtitle1?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (subtitle3?.hashCode() ?: 0)
        result = 31 * result + (subtitle4?.hashCode() ?: 0)
        result = 31 * result + (subtitle5?.hashCode() ?: 0)
        result = 31 * result + (subtitle6?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (leftIcon?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // leftIcon and rightIcon print under the labels itemsLeftIcon and itemsRightIcon.
        return "MiddleContainerData(image=$image, subtitle1=$subtitle1, subtitle2=$subtitle2, subtitle3=$subtitle3, subtitle4=$subtitle4," +
                " subtitle5=$subtitle5, subtitle6=$subtitle6, items=$items, itemsLeftIcon=$leftIcon, itemsRightIcon=$rightIcon)"
    }
}
