package com.zomato.android.zmediakit.photos.photos.model

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * A captured or picked media item: its uri, its type and, for a video, its length in milliseconds.
 */
class MediaItem2(
    val uri: String?,
    val mediaType: MediaItemType,
    val duration: Long = 0
) : RecyclerItemData, Serializable
