/*
 * Network model of a type 3 accordion snippet, which Gson fills from the JSON keys named in each
 * annotation; any missing key leaves its field null.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * expanded arrives as an Int rather than a Boolean, and ZAccordionSnippetDataType3.fromNetworkData
 * turns it into a flag; data holds the nested snippet responses as received.
 */
data class AccordionSnippetDataType3(
        @SerializedName("id") @Expose override val id: String? = null,
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
        @SerializedName("icon") @Expose val icon: IconData? = null,
        @SerializedName("expanded") @Expose val expanded: Int? = null,
        @SerializedName("data") @Expose val data: List<SnippetResponseData>? = null
) : BaseSnippetData(), RecyclerItemData, Identifiable
