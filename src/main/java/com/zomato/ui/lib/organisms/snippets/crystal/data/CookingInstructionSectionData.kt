/*
 * Defines one section of the cooking-instruction screen as sent by the server: a type string, an
 * identifier, title and placeholder texts, a minimum section count for expansion and a maximum
 * text length. Both counts are Int?, so a missing key yields null rather than 0, and callers can
 * tell an absent value from zero.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class CookingInstructionSectionData
(
    @Expose
    @SerializedName("type")
    private val type: String? = null,

    @Expose
    @SerializedName("identifier")
    private val identifier: String? = null,

    @Expose
    @SerializedName("title")
    private val title: TextData? = null,

    @Expose
    @SerializedName("placeholder")
    private val placeholder: TextData? = null,

    @Expose
    @SerializedName("min_sections_to_be_expanded")
    private val minSectionsToBeExpanded: Int? = null,

    @Expose
    @SerializedName("max_text_length")
    private val maxTextLength: Int? = null


) : Serializable {
    override fun toString(): String {
        return "CookingInstructionSectionData(" +
                "type=$type, " +
                "identifier=$identifier, " +
                "title=$title, " +
                "placeholder=$placeholder, " +
                "minSectionsToBeExpanded=$minSectionsToBeExpanded, " +
                "maxTextLength=$maxTextLength)"
    }
}
