package com.zomato.ui.atomiclib.data.zimageview

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A list row that shows one image, laid out by its config (ZImageViewItemVR).
 */
data class ZImageViewData(val config: ZImageViewConfig) : UniversalRvData
