/*
 * Holds a generic list of ticker items read from the "items" JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TickerContainer<T>(
    @SerializedName("items")
    @Expose
    private val items: List<T>? = null
) : Serializable {
    
    /**
     * The text labels the list itemList even though the property is named items.
     */
    override fun toString(): String {
        return "TickerContainer(itemList=$items)"
    }
}
