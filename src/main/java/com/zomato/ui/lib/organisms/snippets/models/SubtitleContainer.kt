/*
 * Pairs a subtitle's text with an optional image, both mapped from the "title" and "image" JSON
 * keys.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Either value may be null, so anything that renders this must handle text-only or image-only
 * cases.
 */
data class SubtitleContainer(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    
    @SerializedName("image")
    @Expose
    val titleImage: ImageData? = null
) : Serializable
