package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Only the title is hidden behind getZTitleData(); subtitle and image stay
 * public properties.
 */
data class ZMultilineType12ItemsData(
    private val zTitleData: TextData2? = null,
    val zSubtitleData: TextData2? = null,
    val imageData: ImageData? = null
) : Serializable {
    fun getZTitleData(): TextData2? = zTitleData
}
