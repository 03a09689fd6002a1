/*
 * Holds a ticket's bottom title and subtitle, which Gson reads from the "title" and "subtitle"
 * keys. Equality, hashing and the text form depend on just those two values.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class BottomContainerData(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null
) : Serializable, BackgroundStyled {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomContainerData) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false

        return true
    }

    /**
     * Uses the same 31-multiplier fold over both fields. When both are null the hash is 0.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BottomContainerData(titleData=$titleData, subtitleData=$subtitleData)"
    }

}
