package com.zomato.chatsdk.activities.fragments.base

/**
 * The kind of media that the chat's camera and library pickers offer, with the media kit's name
 * for it ("media_type").
 */
enum class ImagePreviewParams(val mediaType: String) {
    PHOTOS("media_type_image")
}
