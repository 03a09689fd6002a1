package com.zomato.android.zmediakit.photos.photos.model

/**
 * What a media picker or the camera offers.
 */
enum class MediaType {
    IMAGES,
    VIDEOS,
    IMAGES_AND_VIDEOS
}
