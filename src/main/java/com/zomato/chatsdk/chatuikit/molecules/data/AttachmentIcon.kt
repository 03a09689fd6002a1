package com.zomato.chatsdk.chatuikit.molecules.data

/**
 * What an attachment icon of the chat's input picks: a photo from the camera or the library, an
 * audio recording, a PDF or a location.
 */
enum class AttachmentIcon {
    CAMERA,
    LIBRARY,
    AUDIO,
    PDF,
    LOCATION
}
