package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Content of a chat action of type formBottomSheet and input_selection_sheet, read by
 * ChatActionJsonDeserializer: the form's title, its inputs, its bottom button, the actions it
 * hands on, and what the server wants back with the answers.
 */
class ChatAction(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("form_fields") val formFields: List<FormFieldData>? = null,
    @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @SerializedName("actions") val actions: List<ActionItemData>? = null,
    @SerializedName("postback_params") val postbackParams: String? = null
) : Serializable
