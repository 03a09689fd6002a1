package com.zomato.android.zmediakit.photos.photos.view

import com.zomato.android.zmediakit.photos.photos.model.MediaItem2

/** What a captured item's row can ask of its screen. */
interface MediaItemActions {

    interface MediaItemListener {
        fun onRemove(item: MediaItem2)
        fun onPreview(item: MediaItem2)
    }
}
