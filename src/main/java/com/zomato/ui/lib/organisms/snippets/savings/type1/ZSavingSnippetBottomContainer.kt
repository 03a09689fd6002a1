/*
 * Builds the display model for the bottom section of a savings snippet from a parsed
 * SavingSnippetBottomContainer. Its texts become TextData2, its background ColorData becomes
 * StrokeColorData, and the button passes through unchanged.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.StrokeColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class ZSavingSnippetBottomContainer(
    private val titleData: TextData2? = null,
    private val subtitle2Data: TextData2? = null,
    private val subtitleData: TextData2? = null,
    private var bgColor: StrokeColorData? = null,
    private val button: ButtonData? = null
) : Serializable {
    public fun getTitleData(): TextData2? {
        return titleData
    }

    public fun getSubtitle2Data(): TextData2? {
        return subtitle2Data
    }

    public fun getSubtitleData(): TextData2? {
        return subtitleData
    }

    public fun getButton(): ButtonData? {
        return button
    }

    companion object {
        // Builds the display model from the parsed bottom container; null stays null.
        public fun fromBottomContainer(bottomContainer: SavingSnippetBottomContainer?): ZSavingSnippetBottomContainer? {
            if (bottomContainer == null) return null
            // The titleData and subtitle2Data texts are built with 22 as the first argument to
            // TextData2.create, and the subtitleData text with 25.
            val titleText: TextData2? = TextData2.create(22, bottomContainer.titleData)
            val subtitleText: TextData2? = TextData2.create(25, bottomContainer.subtitleData)
            val subtitle2Text: TextData2? = TextData2.create(22, bottomContainer.subtitle2Data)
            var strokeColorData: StrokeColorData? = null
            // The var bgColor is copied to a local so Kotlin can smart-cast it to non-null for
            // fromColorData; without a background color, the stroke stays null.
            val bgColor: ColorData? = bottomContainer.bgColor
            if (bgColor != null) strokeColorData = StrokeColorData.fromColorData(bgColor)
            // Arguments are positional: subtitleText lands in subtitle2Data and subtitle2Text in
            // subtitleData. As a result, the JSON key subtitle2 ends up as this model's
            // subtitle2Data.
            return ZSavingSnippetBottomContainer(
                titleText,
                subtitleText,
                subtitle2Text,
                strokeColorData,
                bottomContainer.getButton()
            )
        }
    }
}
