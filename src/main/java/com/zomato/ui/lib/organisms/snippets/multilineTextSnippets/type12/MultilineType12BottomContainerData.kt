/*
 * Gson model for the footer of the type 12 snippet; its one optional title comes from the JSON key
 * title.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class MultilineType12BottomContainerData(

    @SerializedName("title")
    @Expose
    val title: TextData? = null
) : Serializable
