/*
 * Turns a V2ImageTextSnippetType16BottomContainerData into this model through the companion
 * convert function, which builds style objects from the raw color, title and icon fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.zomato.ui.atomiclib.data.text.StrokeColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextStyle
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType

import java.io.Serializable

data class ZV2ImageTextSnippetType16BottomContainerData(
    val bgColor: StrokeColorData? = null,
    val titleData: TextData2? = null,
    val icon: TextStyle? = null,
    val topSeparator: SnippetConfigSeparatorType? = null
) : Serializable {
    companion object {
        /**
         * Returns null for null input. Otherwise bgColor and icon are converted only when present.
         * titleData always goes through TextData2.create with the fixed 22, even when it is null.
         * topSeparator passes through unchanged.
         */
        fun convert(data: V2ImageTextSnippetType16BottomContainerData?): ZV2ImageTextSnippetType16BottomContainerData? {
            if (data == null) {
                return null
            }
            return ZV2ImageTextSnippetType16BottomContainerData(
                bgColor = data.bgColor?.let { StrokeColorData.create(it) },
                titleData = TextData2.create(22, data.titleData),
                icon = data.icon?.let { TextStyle.create(it) },
                topSeparator = data.topSeparator
            )
        }
    }
}
