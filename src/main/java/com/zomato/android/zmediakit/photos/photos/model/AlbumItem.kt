package com.zomato.android.zmediakit.photos.photos.model

import com.zomato.ui.atomiclib.utils.rv.mvvm.ViewTypeProvider
import java.io.Serializable

/**
 * One album of the device's media: a MediaStore bucket, its name, the uri of its newest item (the
 * cover) and how many items of the picked media type it holds.
 */
data class AlbumItem(
    val bucketId: String?,
    val name: String?,
    val coverUri: String?,
    val count: Int
) : ViewTypeProvider, Serializable {
    override fun getType(): Int = 0
}
