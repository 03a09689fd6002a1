package com.zomato.android.zmediakit.photos.photos.model

/**
 * Which flow asked for media: chat takes plain paths back, photo upload opens the upload screen.
 */
enum class MediaSource {
    PHOTO_UPLOAD,
    CHAT
}
