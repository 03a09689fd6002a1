/*
 * Holds the parsed data for an input-text snippet: a title, an input configuration, an error text,
 * a background colour and click actions. Gson fills each field from the JSON key in its
 * SerializedName. Every field is nullable with a null default, so an absent key leaves it null.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * bgColor is the only var, so it can be reassigned after parsing. The JSON key "error" fills
 * errorMessage.
 */
data class InputTextSnippetType5Data(
    @Expose @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose @SerializedName("input_config")
    val inputConfig: InputConfig? = null,
    @Expose @SerializedName("error")
    val errorMessage: TextData? = null,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData?>? = null
) : InteractiveBaseSnippetData(), TitleProvider, RecyclerItemData, BackgroundColorable {

    /**
     * Serializable like the outer data. The JSON key "text" fills pin, and length stays null when
     * its key is absent.
     */
    data class InputConfig(
        @Expose @SerializedName("length")
        val length: Int? = null,
        @Expose @SerializedName("text")
        val pin: String? = null
    ) : Serializable
}
