/*
 * Holds the parsed content for an Instagram-share snippet: background, header, main and sticker
 * images, plus a title and two subtitles. Each property is filled by Gson from the JSON key named
 * in its SerializedName, and it defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.instagramShare

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

/**
 * The image, title and subtitle properties override supertype members, so code typed against those
 * supertypes reads these same values. The key "subtitle1" fills subtitleData.
 */
data class InstaShareObjectData(
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("header_image") val headerImage: ImageData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("sticker_image") val stickerImage: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null
) : BaseSnippetData(), TitleProvider, Serializable, ActionDataProvider, ContentHolder
