/*
 * Empty RecyclerItemData row that carries only an optional title.
 */
package com.zomato.android.zmediakit.mediapicker.repo

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

data class AddNewMediaData(val title: String? = null) : RecyclerItemData
