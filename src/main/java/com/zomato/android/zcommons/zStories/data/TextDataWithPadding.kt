/*
 * One title with an optional Float bottom padding; each is null when its JSON key is missing.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TextDataWithPadding(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("bottom_padding")
    @Expose
    val bottomPadding: Float? = null
) : Serializable
