package com.zomato.android.zmediakit.mediapicker.repo

import android.net.Uri
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * Recycler item of one picked image, rendered by SelectedImageVR.
 */
data class SelectedImageData(val id: String, val uri: Uri?) : RecyclerItemData
