/*
 * Gson-mapped action payload that adds a target tab id and optional replacement snippet data to
 * the inherited snippet removal fields.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

data class RemoveOrUpdateTabSnippetItemActionData(
    @Expose @SerializedName("tab_id") val tabId : String? = null,
    @Expose @SerializedName("updated_data") val updateSnippetData : SnippetResponseData? = null
): RemoveSnippetItemActionData()
