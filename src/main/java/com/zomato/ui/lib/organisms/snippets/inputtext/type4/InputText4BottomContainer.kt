/*
 * Holds the bottom part of a type-4 input text card as a Gson model: a title, a button, an image
 * and a click action, each read from its own JSON key and each optional. Equality, hashing and the
 * string form all cover these four fields.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class InputText4BottomContainer(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("bottom_click_action") @Expose private var bottomClickAction: ActionItemData? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputText4BottomContainer) return false

        if (title != other.title) return false
        if (button != other.button) return false
        if (image != other.image) return false
        // bottomClickAction is private, yet other.bottomClickAction can be read here because
        // Kotlin private access is per class, not per instance.
        if (bottomClickAction != other.bottomClickAction) return false

        return true
    }

    /**
     * Folds the four fields with multiplier 31 and counts null as 0, so a container with every
     * field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (bottomClickAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InputText4BottomContainer(title=$title, button=$button, image=$image, bottomClickAction=$bottomClickAction)"
    }

}
