/*
 * Masthead data with a single top image, read by Gson from top_image and exposed only through the
 * base class's placeholder image.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseData

data class MastHeadSnippetDataType1 (

    @SerializedName("top_image")
    @Expose
    private val topImageData: ImageData? = null

) : MastHeadBaseData() {
    /**
     * Null when top_image is absent.
     */
    override val placeholderImage: ImageData?
        get() = topImageData
}
