/*
 * Gson-mapped scroll settings for a tab snippet: an identifier and whether to scroll to top on
 * selection. Both are nullable when absent.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ScrollConfig(
    @Expose
    @SerializedName("scroll_identifier")
    val scrollIdentifier: String? = null,
    @Expose
    @SerializedName("should_scroll_to_top_on_selection")
    val scrollToTopOnSelection: Boolean? = null
) : Serializable
