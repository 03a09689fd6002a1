package com.zomato.android.zmediakit.photos.photos.model

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * A picked or captured photo, known by its file path or content uri. It travels between the
 * pickers in intent extras, so it is Serializable.
 */
data class GalleryPhoto(val mediaPath: String?) : Serializable, RecyclerItemData
