/*
 * Snippet data for one media item in a recycler list, holding its id, URL, type, size and autoplay
 * flag; every field is nullable and only autoplay can be changed after construction.
 */
package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

class MediaDetailsData(
    private val mediaId: Int? = null,
    private val url: String? = null,
    private val mediaType: String? = null,
    private val width: Int? = null,
    private val height: Int? = null,
    private var autoPlay: Boolean? = false,
) : BaseSnippetData(), RecyclerItemData {

    fun getWidth(): Int? {
        return width
    }

    fun getHeight(): Int? {
        return height
    }

    fun getMediaType() : String? {
        return mediaType
    }

    /**
     * Returns false, not null, when the constructor was not given a value.
     */
    fun getAutoPlay() : Boolean? {
        return autoPlay
    }

    fun setAutoPlay(autoPlay : Boolean?) {
        this.autoPlay = autoPlay
    }

    fun getUrl() : String? {
        return url
    }
}
