/*
 * Serializable item holding one optional TextData title, annotated for Gson under the JSON key
 * "title" and exposed through the TitleProvider interface.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class DishItemViewData(
    @Expose @SerializedName("title") override val titleData: TextData? = null
) : TitleProvider, Serializable
