/*
 * Carries the bottom strip of a restaurant card: a list of images, a count named maxCount, a
 * trailing button and a tap action, all read from JSON by Gson. Every property is a var, so the
 * equality and hash results change if a field is reassigned after the object is stored.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

class BottomContainer (

    @SerializedName("max_count")
    @Expose
    var maxCount: Int? = null,

    @SerializedName("tail_button")
    @Expose
    var tailButton: ButtonData? = null,

    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null,

    @SerializedName("items")
    @Expose
    var items: List<ImageData>? = null

) : BaseTrackingData(), Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomContainer) return false

        if (maxCount != other.maxCount) return false
        if (tailButton != other.tailButton) return false
        if (clickAction != other.clickAction) return false
        // List equality goes element by element and in order, so the same images in a different
        // order make two containers unequal.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = maxCount?.hashCode() ?: 0
        result = 31 * result + (tailButton?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BottomContainer(maxCount=$maxCount, tailButton=$tailButton, clickAction=$clickAction, items=$items)"
    }

}
