/*
 * Carries the texts and limits for a delivery-instruction entry: header title, title, subtitle,
 * placeholder, a postback string and an optional maximum text length. Gson fills it by JSON key.
 * It is also typed as RecyclerItemData and RvHelperMarker, so it can be handed to code that takes
 * those types.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import java.io.Serializable

data class AddDeliveryInstructionAction
(
    @Expose
    @SerializedName("header_title")
    private val headerTitle: String? = null,

    @Expose
    @SerializedName("title")
    private val title: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    private val subtitle: TextData? = null,

    @Expose
    @SerializedName("placeholder")
    private val placeholder: TextData? = null,

    @Expose
    @SerializedName("postback_params")
    private val postbackParams: String? = null,

    @Expose
    @SerializedName("max_text_length")
    private val maxTextLength: Int? = null
) : RecyclerItemData,
    RvHelperMarker,
    Serializable {

    // The subtitle is printed under its JSON key subtitle1, not under its property name.
    override fun toString(): String {
        return "AddDeliveryInstructionAction(" +
                "headerTitle=$headerTitle, " +
                "title=$title, " +
                "subtitle1=$subtitle, " +
                "placeholder=$placeholder, " +
                "postBackParams=$postbackParams, " +
                "maxTextLength=$maxTextLength)"
    }
}
