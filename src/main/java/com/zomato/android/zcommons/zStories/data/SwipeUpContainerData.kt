/*
 * Gson model for a title and an icon; the title is read from the JSON key title but exposed as
 * titleData.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Because it implements TitleProvider, code that accepts any TitleProvider can read this title
 * without knowing the concrete type.
 */
data class SwipeUpContainerData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("icon")
    @Expose
    val icon: IconData? = null
) : Serializable, TitleProvider {
}
