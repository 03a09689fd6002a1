/*
 * Holds one offer snippet as parsed by Gson: an expanded and a collapsed state, each with claimed
 * and unclaimed content, plus flags for whether the offer is claimed and expanded.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

data class CrystalOfferSnippetData(
    @Expose
    @SerializedName("expanded_state")
    private val expandedState: ExpandedCollapsedStateData? = null,
    @Expose
    @SerializedName("collapsed_state")
    private val collapsedState: ExpandedCollapsedStateData? = null,
    @Expose
    @SerializedName("is_claimed")
    private var isClaimed: Boolean? = null,
    @Expose
    @SerializedName("is_expanded")
    private var isExpanded: Boolean? = null,
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    private var isButtonShimmerPlayed: Boolean? = null,
) : BaseSnippetData(), Serializable, Identifiable
{
}
