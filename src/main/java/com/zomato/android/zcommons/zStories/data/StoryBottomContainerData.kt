/*
 * Gson model with one optional title, which stays null when the JSON has no title key.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class StoryBottomContainerData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null
) : Serializable
