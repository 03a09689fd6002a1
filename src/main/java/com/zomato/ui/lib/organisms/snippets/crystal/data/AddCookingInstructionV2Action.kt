/*
 * Holds server-sent content for adding cooking instructions: header texts, item entries, section
 * definitions, a bottom message and an opaque postback string. Gson fills the private fields by
 * their JSON keys and leaves null for any key that is absent. Serializable lets the object pass
 * through Java serialization.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class AddCookingInstructionV2Action
(
    @Expose
    @SerializedName("header_title")
    private val headerTitle: TextData? = null,

    @Expose
    @SerializedName("header_subtitle")
    private val headerSubtitle: TextData? = null,

    @Expose
    @SerializedName("items")
    private val items: ArrayList<ItemInstructionData>? = null,

    @Expose
    @SerializedName("section_data")
    private val sectionData: ArrayList<CookingInstructionSectionData>? = null,

    @Expose
    @SerializedName("bottom_message")
    private val bottomMessage: TextData? = null,

    @Expose
    @SerializedName("postback_params")
    private val postbackParams: String? = null


) : Serializable {

    // Replaces the generated data-class string but keeps the same field order; null fields print
    // as "null".
    override fun toString(): String {
        return "AddCookingInstructionV2Action(" +
                "headerTitle=$headerTitle, " +
                "headerSubtitle=$headerSubtitle, " +
                "items=$items, " +
                "sectionData=$sectionData, " +
                "bottomMessage=$bottomMessage, " +
                "postbackParams=$postbackParams)"
    }
}
