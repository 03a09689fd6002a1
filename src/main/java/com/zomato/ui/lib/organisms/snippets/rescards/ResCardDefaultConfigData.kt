/*
 * Groups optional fallback title and subtitle texts, a corner radius and an image size for a res
 * card; a null field means no value is set.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class ResCardDefaultConfigData(
    val defaultTitleData: TextData2? = null,
    val defaultSubtitleData: TextData2? = null,
    val defaultSubtitle2Data: TextData2? = null,
    val cornerRadius: Float? = null,
    val simpleImageDimension: SimpleImageDimension? = null
) : Serializable
