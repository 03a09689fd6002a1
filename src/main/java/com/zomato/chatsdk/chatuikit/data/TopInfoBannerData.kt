package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/** What a top info banner shows: its message with an icon or image, on its background. */
data class TopInfoBannerData(
    val message: TextData? = null,
    val image: ImageData? = null,
    val icon: IconData? = null,
    val bgColor: ColorData? = null
)
