/*
 * Models one item row for a cooking instruction: an item id, a postback string, a left image,
 * title and subtitle texts, and text-field settings. Unlike its sibling classes it implements
 * neither Serializable nor RecyclerItemData, so it cannot go through Java serialization on its
 * own.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.textfield.TextFieldData

data class CookingInstructionItemData
(
    @Expose
    @SerializedName("item_id")
    private val itemId: String? = null,

    @Expose
    @SerializedName("postback_params")
    private val postbackParams: String? = null,

    @Expose
    @SerializedName("left_image")
    private val leftImage: ImageData? = null,

    @Expose
    @SerializedName("title")
    private val title: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    private val subtitle: TextData? = null,

    @Expose
    @SerializedName("textfield")
    private val textFieldData: TextFieldData? = null

) {
    // Labels the subtitle with its JSON key subtitle1.
    override fun toString(): String {
        return "CookingInstructionItemData(" +
                "itemId=$itemId, " +
                "postbackParams=$postbackParams, " +
                "leftImage=$leftImage, " +
                "title=$title, " +
                "subtitle1=$subtitle, " +
                "textFieldData=$textFieldData)"
    }
}
