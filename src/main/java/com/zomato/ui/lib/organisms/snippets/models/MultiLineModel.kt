/*
 * Holds one line of text (the "label" key) together with an optional bottom padding, both parsed
 * by Gson from a snippet response.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class MultiLineModel(
    @SerializedName("bottom_padding")
    @Expose
    val bottomPadding: Int? = null,
    
    @SerializedName("label")
    @Expose
    val textData: TextData? = null
)
