/*
 * Holds a title, a right button and a click action, each read by Gson from its JSON key, and
 * compares, hashes and prints instances by those three values, so two objects with the same
 * content count as equal.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class BottomContainerData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
) : Serializable, TitleProvider {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomContainerData) return false

        if (titleData != other.titleData) return false
        if (rightButton != other.rightButton) return false
        if (clickAction != other.clickAction) return false

        return true
    }

    /**
     * Combines the three hashes in field order with the factor 31, and a null field adds 0; with a
     * title hash of 1 and the rest null, the result goes 1, then 31, then 961.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BottomContainerData(titleData=$titleData, rightButton=$rightButton, clickAction=$clickAction)"
    }


}
