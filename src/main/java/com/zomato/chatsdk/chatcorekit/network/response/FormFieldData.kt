package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * One input of the new-ticket form: its id and type ("text", "date_range", "media" or "radio"),
 * title, hint, error text and whether it must be filled; value holds what the user gave, never
 * what the server sent.
 */
class FormFieldData(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val titleData: TextData? = null,
    @SerializedName("placeholder") val placeholder: TextData? = null,
    @SerializedName("error") val errorData: TextData? = null,
    @SerializedName("is_required") val isRequired: Boolean? = null,
    @SerializedName("is_visible") val isVisible: Boolean? = true,
    @SerializedName("options") val options: List<FormFieldData>? = null
) : Serializable {
    @Transient
    var value: Any? = null
}
