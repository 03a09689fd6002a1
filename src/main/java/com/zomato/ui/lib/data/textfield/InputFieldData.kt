package com.zomato.ui.lib.data.textfield

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One input field of a form field snippet ("input_fields"): its id and the field's own data (a
 * TextFieldData for a text field). It is held in Serializable snippet data, so it is Serializable
 * itself.
 */
class InputFieldData(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("data") var itemData: Any? = null
) : Serializable
