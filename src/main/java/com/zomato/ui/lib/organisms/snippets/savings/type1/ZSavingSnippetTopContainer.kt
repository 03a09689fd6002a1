/*
 * Carries the top part of a savings snippet: up to three styled texts, a background stroke color
 * and a flag for a bottom separator line. Its Factory turns the network top container into this
 * model. It wraps each network text with TextData2.create, converts the background color when
 * present and reduces the separator config to one Boolean. Equality and hashing cover all five
 * properties.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.zomato.ui.atomiclib.data.text.StrokeColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * bgColor is the only mutable property and takes part in equals and hashCode, so changing it on an
 * instance held in a hashed collection changes that instance's hash.
 */
class ZSavingSnippetTopContainer(
    val titleData: TextData2? = null,
    val subtitle2Data: TextData2? = null,
    val subtitleData: TextData2? = null,
    var bgColor: StrokeColorData? = null,
    val showBottomSeparator: Boolean = false
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZSavingSnippetTopContainer) return false

        if (titleData != other.titleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitleData != other.subtitleData) return false
        if (bgColor != other.bgColor) return false
        if (showBottomSeparator != other.showBottomSeparator) return false

        return true
    }

    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + showBottomSeparator.hashCode()
        return result
    }

    override fun toString(): String {
        return "ZSavingSnippetTopContainer(titleData=$titleData, subtitle2Data=$subtitle2Data, subtitleData=$subtitleData, bgColor=$bgColor, showBottomSeparator=$showBottomSeparator)"
    }

    companion object Factory {
        fun fromNetworkData(data: SavingSnippetTopContainer?) : ZSavingSnippetTopContainer? {
            // A null network container yields no top container at all, not one with empty fields.
            if (data == null) return null
            val titleData = TextData2.create(24, data.titleData)
            val subtitleData = TextData2.create(39, data.subtitleData)
            val subtitle2Data = TextData2.create(13, data.subtitle2Data)

            val bgColor = data.bgColor?.let { StrokeColorData.fromColorData(it) }
            // The separator is shown only for the "line" type
            val showBottomSeparator = data.getBottomSeparator()?.separatorType?.type == "line"

            // showBottomSeparator is false when the separator or its type is absent, because the
            // null-safe chain then yields null, which never equals "line".
            return ZSavingSnippetTopContainer(
                titleData,
                subtitleData,
                subtitle2Data,
                bgColor,
                showBottomSeparator
            )
        }
    }
}
