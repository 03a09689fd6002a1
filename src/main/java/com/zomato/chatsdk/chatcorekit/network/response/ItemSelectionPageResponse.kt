package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A page of an item-selection question: its title, the items to pick from, the page's background
 * colour and the button that submits the picks.
 */
class ItemSelectionPageResponse(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("items") val items: List<ItemSelectionV2SnippetData>? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: BottomButton? = null
) : Serializable {
    class BottomButton(
        @Expose @SerializedName("button_data") val buttonData: ButtonData? = null
    ) : Serializable
}
