/*
 * Holds a title and a button read from the JSON keys "title" and "button", which Gson fills only
 * through the fields marked with @Expose when it filters on that annotation. It carries inherited
 * tracking data and can be serialized, while equality, hashing and the string form are written by
 * hand over just these two fields.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

class BottomContainerData(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null
) : BaseTrackingData(), Serializable, TitleProvider {
    override fun toString(): String {
        return "BottomContainerData(titleData=$titleData, button=$buttonData)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomContainerData) return false

        if (titleData != other.titleData) return false
        if (buttonData != other.buttonData) return false

        return true
    }

    /**
     * Inherited tracking fields are not part of equals or hashCode, and a null field adds 0, so
     * two empty containers are equal and share hash 0.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (buttonData?.hashCode() ?: 0)
        return result
    }
}
