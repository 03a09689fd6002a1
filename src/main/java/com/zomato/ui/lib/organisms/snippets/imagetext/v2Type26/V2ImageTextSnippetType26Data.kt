/*
 * Holds the content of an image-text snippet: a nullable title, subtitle, image and top-left tag,
 * each read from the JSON key named in its annotation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type26

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and a JSON key
 * that is absent leaves its field null.
 */
data class V2ImageTextSnippetType26Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle")@Expose val subtitle: TextData? = null,
    @SerializedName("image")@Expose val image: ImageData? = null,
    @SerializedName("top_left_tag")@Expose val topLeftTag: TagData? = null,
) : RecyclerItemData, Serializable, RvHelperMarker
