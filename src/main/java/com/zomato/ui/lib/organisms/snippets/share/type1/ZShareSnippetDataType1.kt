/*
 * Builds the display model of the type 1 share snippet from its raw data and holds the spacing
 * that a list assigns to it. The companion's from turns each text of ShareSnippetDataType1 into a
 * ZTextData, the title and code created with 24 and the subtitle and copy label with 13, and
 * passes the button through unchanged.
 */
package com.zomato.ui.lib.organisms.snippets.share.type1

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.lib.ColorResources

/**
 * The UI model of the type 1 share snippet (a code to copy and a button to share it), with the
 * spacing that its list gives it.
 */
class ZShareSnippetDataType1(
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val codeData: ZTextData? = null,
    val copyLabelData: ZTextData? = null,
    val buttonData: ButtonData? = null
) : BaseSnippetData(), RecyclerItemData, SpacingProvider {

    /**
     * Stays null until setSpacingConfiguration is called; the SpacingProvider property below only
     * reads it back.
     */
    private var spacing: SpacingConfiguration? = null

    override val spacingConfiguration: SpacingConfiguration?
        get() = spacing

    /**
     * Replaces the stored spacing outright, and passing null clears it.
     */
    fun setSpacingConfiguration(spacingConfiguration: SpacingConfiguration?) {
        spacing = spacingConfiguration
    }

    companion object {
        /**
         * Only the title is given an explicit text colour; the other three texts are created
         * without one.
         */
        fun from(data: ShareSnippetDataType1): ZShareSnippetDataType1 = ZShareSnippetDataType1(
            titleData = ZTextData.create(24, data.getTitleData(), textColorRes = ColorResources.titleColor),
            subtitleData = ZTextData.create(13, data.subtitleData),
            codeData = ZTextData.create(24, data.getCodeData()),
            copyLabelData = ZTextData.create(13, data.getCopyLabelData()),
            buttonData = data.getButtonData()
        ).apply {
            // Runs inside apply, so it acts on the newly built model, with the source data as its
            // argument.
            extractAndSaveBaseTrackingData(data)
        }
    }
}
