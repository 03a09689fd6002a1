package com.zomato.android.zmediakit.photos.photos.model

/** What a captured or picked media item is: a preview plays a VIDEO and shows an IMAGE. */
enum class MediaItemType {
    IMAGE, VIDEO
}
