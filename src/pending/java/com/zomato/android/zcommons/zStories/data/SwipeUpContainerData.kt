package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * titleData is private so its generated getter does not clash with the getTitleData override
 * required by TitleProvider.
 */
data class SwipeUpContainerData(
    @SerializedName("title")
    @Expose
    private val titleData: TextData? = null,
    @SerializedName("icon")
    @Expose
    val icon: IconData? = null
) : Serializable, TitleProvider {

    override fun getTitleData(): TextData? {
        return titleData
    }
}
