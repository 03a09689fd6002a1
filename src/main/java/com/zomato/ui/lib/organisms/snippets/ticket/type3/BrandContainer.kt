/*
 * Holds a brand's title text and image for a ticket snippet, with Gson annotations mapping the
 * JSON keys "title" and "image" onto its fields.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Both fields default to null, so a missing key leaves that part absent; the overrides let
 * TitleProvider and ContentHolder code read the title and image.
 */
data class BrandContainer(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null
) : Serializable, TitleProvider, ContentHolder
