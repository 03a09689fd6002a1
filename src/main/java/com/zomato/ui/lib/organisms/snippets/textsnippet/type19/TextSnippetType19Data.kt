/*
 * Describes a type 19 text snippet as a row of horizontal title and subtitle items over an
 * optional background colour, both read from JSON by Gson.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

data class TextSnippetType19Data(
    @Expose @SerializedName("horizontal_items") val horizontalItemsList: List<TextSnippetType19Item>? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null
) : BaseSnippetData(), RecyclerItemData, BackgroundColorable
