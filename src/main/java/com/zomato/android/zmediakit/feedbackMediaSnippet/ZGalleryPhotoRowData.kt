/*
 * Holds the photos for a ZGalleryPhotoRow and its maximum photo count.
 */
package com.zomato.android.zmediakit.feedbackMediaSnippet

import com.zomato.android.zmediakit.photos.photos.model.GalleryPhoto

data class ZGalleryPhotoRowData(
    var photoList: ArrayList<GalleryPhoto> = ArrayList(),
    var photoCount: Int? = null
)
