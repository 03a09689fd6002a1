/*
 * Masthead data for a scratch card: Gson reads the card from scratch_snippet_data, while
 * hasAlreadyAnimated has no Gson annotations and decides whether the card shows.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40

data class MastHeadScratchCardDataType1(
    @SerializedName("scratch_snippet_data")
    @Expose
    var scratchCardData: V2ImageTextSnippetDataType40? = null,
    var hasAlreadyAnimated: Boolean? = null
) : MastHeadBaseData() {
    /**
     * True only if hasAlreadyAnimated is false or null and an overlay container exists.
     */
    fun shouldShowScratchCard() : Boolean {
        return hasAlreadyAnimated != true && scratchCardData?.overlayContainer != null;
    }
}
