package com.zomato.android.zmediakit.mediapicker.view

import com.zomato.android.zmediakit.photos.photos.model.GalleryPhoto
import com.zomato.android.zmediakit.photos.photos.model.MediaSource
import com.zomato.android.zmediakit.photos.photos.model.MediaType

/**
 * What the caller asked of V2SelectMediaActivity, read from its intent extras.
 */
data class PickerConfig(
    val shouldShowCameraInGallery: Boolean,
    val maxSelectLimit: Int,
    val minSelectLimit: Int,
    val mediaType: MediaType,
    val showPreview: Boolean,
    val minRecordingSeconds: Int,
    val maxRecordingSeconds: Int,
    val source: MediaSource,
    val resName: String?,
    val resId: Int,
    val mediaPageAction: String?,
    val selectedMedia: ArrayList<GalleryPhoto>?
)
