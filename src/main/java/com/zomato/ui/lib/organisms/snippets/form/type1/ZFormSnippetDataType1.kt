package com.zomato.ui.lib.organisms.snippets.form.type1

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider

/**
 * The data of the snippet; the snippet hands it to its interaction handler. A list builds it from
 * the form it shows and gives it the list's spacing.
 */
class ZFormSnippetDataType1(
    val formData: FormSnippetDataType1? = null
) : BaseSnippetData(), RecyclerItemData, SpacingProvider {

    private var spacing: SpacingConfiguration? = null

    override val spacingConfiguration: SpacingConfiguration?
        get() = spacing

    fun setSpacingConfiguration(spacingConfiguration: SpacingConfiguration?) {
        spacing = spacingConfiguration
    }

    companion object {
        fun from(data: FormSnippetDataType1): ZFormSnippetDataType1 =
            ZFormSnippetDataType1(data).apply { extractAndSaveBaseTrackingData(data) }
    }
}
