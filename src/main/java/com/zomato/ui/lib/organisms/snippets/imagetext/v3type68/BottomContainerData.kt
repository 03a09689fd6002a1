/*
 * Holds the two optional subtitle texts of a type 68 snippet's bottom container, read from the
 * JSON keys subtitle1 and subtitle2, with hand-written value equality.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type68

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class BottomContainerData(
    @SerializedName("subtitle1") @Expose val subtitle1Data: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        // Handle self-call
        if (this === other) return true

        // Handle unexpected object types
        if (other !is BottomContainerData) return false

        // Compare all important variables
        if (this.subtitle1Data != other.subtitle1Data) return false
        if (this.subtitle2Data != other.subtitle2Data) return false
        return true
    }

    /**
     * Computed as h1 * 31 + h2 with nulls as 0, so if only subtitle1 is set the result is its hash
     * times 31.
     */
    override fun hashCode(): Int {
        return ((subtitle1Data?.hashCode() ?: 0) * 31 + (subtitle2Data?.hashCode() ?: 0))
    }

    override fun toString(): String {
        return "BottomContainerData(subtitle1Data=$subtitle1Data, subtitle2Data=$subtitle2Data)"
    }

}
