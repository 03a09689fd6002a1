/*
 * Holds a footer snippet's optional image, read by Gson from the "image" key, so it can sit in a
 * recycler list as a footer snippet.
 */
package com.zomato.ui.lib.organisms.snippets.footer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

data class FooterSnippetType1Data(
    @SerializedName("image") @Expose
    val footerImage: ImageData? = null
) : RecyclerItemData, FooterSnippetData
