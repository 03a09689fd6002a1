/*
 * Pairs the claimed and unclaimed content for one display state under the JSON keys claimed and
 * unclaimed; a missing key leaves that side null.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExpandedCollapsedStateData(
    @Expose
    @SerializedName("claimed")
    private val claimedState: GenericCrystalOffersData? = null,
    @Expose
    @SerializedName("unclaimed")
    private val unclaimedState: GenericCrystalOffersData? = null,
): Serializable
