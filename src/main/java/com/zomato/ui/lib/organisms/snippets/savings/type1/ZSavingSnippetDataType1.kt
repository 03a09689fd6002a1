/*
 * Holds the UI state of a savings snippet: an optional top container, bottom container, border
 * stroke color and spacing setup. Its Factory builds it from the network model by handing each
 * part to that part's own converter, while spacing comes from the caller rather than the payload.
 * Equality, hashing and text form are written out by hand over exactly these four fields, so two
 * snippets built from equal parts compare equal.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.zomato.ui.atomiclib.data.text.StrokeColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

class ZSavingSnippetDataType1(
    val topContainer: ZSavingSnippetTopContainer? = null,
    val bottomContainer: ZSavingSnippetBottomContainer? = null,
    val borderColor: StrokeColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(),
    RecyclerItemData,
    SpacingProvider,
    RvHelperMarker {

    /**
     * Objects of another type fail the type check before any field is read.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZSavingSnippetDataType1) return false

        if (topContainer != other.topContainer) return false
        if (bottomContainer != other.bottomContainer) return false
        if (borderColor != other.borderColor) return false
        if (spacingConfiguration != other.spacingConfiguration) return false

        return true
    }

    /**
     * Folds the four field hashes with multiplier 31 in the same order that equals checks them; a
     * null field adds 0, so a snippet with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = topContainer?.hashCode() ?: 0
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZSavingSnippetDataType1(topContainer=$topContainer, bottomContainer=$bottomContainer, borderColor=$borderColor, spacingConfiguration=$spacingConfiguration)"
    }

    companion object Factory {

        // Maps the network model to the UI model
        fun fromNetworkData(
            networkData: SavingSnippetDataType1,
            spacingConfiguration: SpacingConfiguration? = null
        ): ZSavingSnippetDataType1 {

            val topContainer = ZSavingSnippetTopContainer.fromNetworkData(networkData.topContainer)
            val bottomContainer = ZSavingSnippetBottomContainer.fromBottomContainer(networkData.bottomContainer)
            // A missing border color stays null instead of being converted.
            val borderColor = networkData.borderColor?.let { StrokeColorData.fromColorData(it) }

            return ZSavingSnippetDataType1(
                topContainer,
                bottomContainer,
                borderColor,
                spacingConfiguration
            )
        }
    }
}
