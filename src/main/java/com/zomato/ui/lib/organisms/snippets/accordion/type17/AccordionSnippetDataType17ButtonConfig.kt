/*
 * Wraps a single optional button read from the JSON key button. It is the type of the type 17
 * accordion's expand and collapse configs.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class AccordionSnippetDataType17ButtonConfig(
    @Expose
    @SerializedName("button")
    private val button: ButtonData? = null,
) : Serializable {
    fun getButton(): ButtonData? = button
}
