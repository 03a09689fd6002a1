/*
 * Pairs snippet response data with a button for an animate-gift-card action, with both read from
 * JSON. The hand-written equals compares data first and then button. hashCode is 31 times the data
 * hash plus the button hash, with a null counting as 0, so a data hash of 2 and a null button give
 * 31*2+0 = 62.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class AnimateGiftCardActionData(

    @SerializedName("data")
    @Expose
    private val data: SnippetResponseData? = null,

    @SerializedName("button")
    @Expose
    private val button: ButtonData? = null

) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimateGiftCardActionData) return false

        if (data != other.data) return false

        if (button != other.button) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        result = 31 * result + (button?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AnimateGiftCardActionData(data=$data, button=$button)"
    }
}
