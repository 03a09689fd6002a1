package com.zomato.ui.lib.data.textfield

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.checkbox.MultiCheckboxDataType1
import java.io.Serializable

/**
 * One input field of a form field snippet ("input_fields"): its id, its type, and the field's own
 * data under the key its type names ("text_field" or "multi_checkbox"). It is held in Serializable
 * snippet data, so it is Serializable itself.
 */
class InputFieldData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("text_field") private val textField: TextFieldData? = null,
    @Expose @SerializedName("multi_checkbox") private val multiCheckbox: MultiCheckboxDataType1? = null
) : Serializable {
    /** The data of the field's type; null for a type the form does not know. */
    val itemData: Any?
        get() = when (type) {
            TYPE_TEXT_FIELD -> textField
            TYPE_MULTI_CHECKBOX -> multiCheckbox
            else -> null
        }

    companion object {
        const val TYPE_TEXT_FIELD = "text_field"
        const val TYPE_MULTI_CHECKBOX = "multi_checkbox"
    }
}
