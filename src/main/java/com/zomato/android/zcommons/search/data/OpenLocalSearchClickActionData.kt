/*
 * Carries a Gson-parsed snippet for an empty state and a placeholder string. Both default to null
 * when their JSON keys are absent.
 */
package com.zomato.android.zcommons.search.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

@Keep
data class OpenLocalSearchClickActionData(
    @Expose @SerializedName("empty_state_snippet")
    private val emptyStateSnippet: SnippetResponseData? = null,

    @Expose @SerializedName("placeholder_text")
    private val placeHolderText: String? = null
): java.io.Serializable
