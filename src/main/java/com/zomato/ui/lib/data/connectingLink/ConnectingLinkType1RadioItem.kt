/*
 * Describes one radio option: a title, an id, a value and a selection flag, all read by Gson. The
 * JSON key "id" is stored privately as itemId and exposed through the Identifiable id property,
 * while titleData meets TitleProvider. isSelected is the only mutable field. Because it takes part
 * in equality, it can be flipped in place to mark a choice.
 */
package com.zomato.ui.lib.data.connectingLink

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class ConnectingLinkType1RadioItem(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose @SerializedName("id") private val itemId: String? = null,
    @Expose @SerializedName("value") private val value: String? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null
) : TitleProvider, Identifiable, Serializable {
    /**
     * Reads itemId on every access rather than copying it, so id is null when the JSON had no id
     * key, and it can never disagree with the field.
     */
    override val id: String?
        get() = itemId

    /**
     * isSelected is compared like the other fields, so the same option before and after being
     * selected compares unequal and hashes differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectingLinkType1RadioItem) return false
        if (titleData != other.titleData) return false
        if (itemId != other.itemId) return false
        if (value != other.value) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints itemId under the label id, to match the public property name rather than the private
     * field.
     */
    override fun toString(): String {
        return "ConnectingLinkType1RadioItem(titleData=$titleData, id=$itemId, value=$value, isSelected=$isSelected)"
    }
}
