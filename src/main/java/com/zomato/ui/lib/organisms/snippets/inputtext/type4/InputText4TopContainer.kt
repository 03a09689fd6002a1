/*
 * Top part of a type-4 input card: a JSON title, a JSON rail item and a list of recycler items.
 * Equality, hashing and the string form cover all three.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

class InputText4TopContainer(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("rail_item") @Expose private val railItem: SnippetResponseData? = null,
    var items: List<RecyclerItemData?>? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputText4TopContainer) return false

        if (title != other.title) return false
        if (railItem != other.railItem) return false
        // List equality compares element by element in order, so the same items in a different
        // order are unequal.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (railItem?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InputText4TopContainer(title=$title, railItem=$railItem, items=$items)"
    }

}
