/*
 * Pairs a collapsed and an expanded contact-details config, both mutable and nullable. Because it
 * extends BaseSnippetData and implements RecyclerItemData, it can be passed wherever either type
 * is expected.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

data class LocationContactDetails(
        @Expose @SerializedName("collapsed_contact_details_config") var collapsedContactDetailsConfig: CollapsedContactDetailsConfig? = null,
        @Expose @SerializedName("expanded_contact_details_config") var expandedContactDetailsConfig: ExpandedContactDetailsConfig? = null) : BaseSnippetData(), RecyclerItemData
