package com.zomato.ui.lib.snippets.loaderVR

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The row of a list that shows a loader while more of it loads; height is in pixels.
 */
data class LoaderData2(val height: Int? = null) : RecyclerItemData
