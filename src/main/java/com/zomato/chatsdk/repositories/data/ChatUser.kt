package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** What the share-location screen shows: its title, the text box's hint and the send button. */
data class ChatUser(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("hint") val hintData: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null
) : Serializable
