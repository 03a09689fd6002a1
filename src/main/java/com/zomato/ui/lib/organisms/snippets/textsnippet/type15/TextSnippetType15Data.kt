package com.zomato.ui.lib.organisms.snippets.textsnippet.type15

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The text snippet of type 15; its right button's action is what the screens read. */
class TextSnippetType15Data(
    @Expose @SerializedName("right_button") val rightButtonData: ButtonData? = null,
) : Serializable, RecyclerItemData
