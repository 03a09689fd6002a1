/*
 * Names, by id, a bottom button to add, read from the button_id JSON key. Equality and hashing use
 * only buttonId, so two instances whose ids are both null are equal and both hash to 0.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddBottomButtonActionData(
    @SerializedName("button_id")
    @Expose
    private val buttonId: String? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddBottomButtonActionData) return false

        if (buttonId != other.buttonId) return false

        return true
    }

    override fun hashCode(): Int {
        return buttonId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AddBottomButtonActionData(buttonId=$buttonId)"
    }
}
