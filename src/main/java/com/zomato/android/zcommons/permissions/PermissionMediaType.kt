package com.zomato.android.zcommons.permissions

/**
 * The media whose read permission a picker asks for.
 */
enum class PermissionMediaType {
    IMAGES,
    VIDEOS,
    IMAGES_AND_VIDEOS
}
