package com.zomato.ui.lib.organisms.snippets.ticker.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class TickerSnippetType2Data {

    /** One item of the ticker: the image it shows. */
    class TickerItemData(
        @SerializedName("image")
        @Expose
        val image: ImageData? = null
    ) : Serializable
}
