/*
 * Gson-mapped error message for a toggle form field. It names the snippet and the input field it
 * belongs to, and two states are equal when all three strings match.
 */
package com.zomato.ui.lib.data.formfieldtype2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ToggleFormFieldType2ErrorState(
    @SerializedName("text")
    @Expose
    val errorText: String? = null,

    @SerializedName("snippet_id")
    @Expose
    val snippetId: String? = null,

    @SerializedName("input_field_id")
    @Expose
    val inputFieldId: String? = null
): Serializable{

    /**
     * Compares the same three properties, in the same way, as the data class would generate. Two
     * states built from the same text and ids are equal even when they come from separate parses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ToggleFormFieldType2ErrorState) return false

        if (errorText != other.errorText) return false
        if (snippetId != other.snippetId) return false
        if (inputFieldId != other.inputFieldId) return false
        return true
    }

    /**
     * Combines the same three fields that equals compares, with a null field contributing 0.
     * Example: all null gives 0, and only inputFieldId "a" gives 97.
     */
    override fun hashCode(): Int {
        var result = errorText?.hashCode() ?: 0
        result = 31 * result + (snippetId?.hashCode() ?: 0)
        result = 31 * result + (inputFieldId?.hashCode() ?: 0)
        return result
    }

}
