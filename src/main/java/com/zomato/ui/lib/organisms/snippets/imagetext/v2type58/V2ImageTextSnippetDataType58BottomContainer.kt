/*
 * Holds the bottom part of a type-58 snippet: a title, a subtitle and a button, read from the JSON
 * keys title, subtitle1 and bottom_button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type58

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ButtonProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * titleData fills TitleProvider directly, while subtitleData belongs to no interface, so the view
 * reads it straight from this field.
 */
data class V2ImageTextSnippetDataType58BottomContainer(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitleData: TextData? = null,
    @SerializedName("bottom_button") @Expose val buttonData: ButtonData? = null
) : Serializable, TitleProvider, ButtonProvider {
    /** The bottom button, under the name that ButtonProvider reads. */
    override val button: ButtonData?
        get() = buttonData
}
