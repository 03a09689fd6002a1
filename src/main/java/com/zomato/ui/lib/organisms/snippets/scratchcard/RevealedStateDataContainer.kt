/*
 * Describes what a scratch card shows once revealed: a title, a first subtitle, an image and a
 * background image, read by Gson from JSON.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The JSON key subtitle1 fills subtitleData, the ContentDataProvider subtitle, and bgImage is the
 * one property that overrides nothing.
 */
data class RevealedStateDataContainer(

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null

) : Serializable, ContentDataProvider {

}
