/*
 * Wraps the list Gson reads from text_containers. equals and hashCode use only that list, so lists
 * with equal entries in the same order match, while a null list (hash 0) never equals an empty one
 * (hash 1).
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OrderHistorySnippetInfoContainer(

    @SerializedName("text_containers")
    @Expose
    val textContainers: List<OrderHistorySnippetTitleContainer>? = null

) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderHistorySnippetInfoContainer) return false
        if (textContainers != other.textContainers) return false
        return true
    }

    override fun hashCode(): Int = textContainers?.hashCode() ?: 0

    override fun toString(): String {
        return "OrderHistorySnippetInfoContainer(textContainers=$textContainers)"
    }

}
