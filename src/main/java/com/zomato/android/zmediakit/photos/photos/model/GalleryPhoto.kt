package com.zomato.android.zmediakit.photos.photos.model

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.mvvm.ViewTypeProvider
import java.io.Serializable

/**
 * A picked or captured photo, known by its file path or content uri. It travels between the
 * pickers in intent extras, so it is Serializable. In the picker's grid it is a photo tile (type 1).
 */
data class GalleryPhoto(val mediaPath: String?) : Serializable, RecyclerItemData, ViewTypeProvider {
    override fun getType(): Int = 1
}
