/*
 * Carries a Gson-parsed set of values: header data, a list of API entries, blank-state snippets,
 * placeholder text, a tracking-params string, an initial query, a theme context and a
 * filter-retention flag.
 */
package com.zomato.android.zcommons.search.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The first three properties are vals and the last five are vars, so only those five can be
 * reassigned, and only inside the class. The key blank_state_items fills defaultItems, and
 * initial_search_query fills searchKeyword.
 */
@Keep
data class OpenSearchClickActionData(
    @Expose
    @SerializedName("header_data")
    private val headerData: AutoSuggestionStateProviderData? = null,

    @Expose @SerializedName("search_apis")
    private val searchApis: List<APIData>? = null,

    @Expose @SerializedName("blank_state_items")
    private val defaultItems: List<SnippetResponseData>? = null,

    @Expose @SerializedName("placeholder") private var placeHolder: TextData? = null,

    @Expose @SerializedName("additional_tracking_params") private var additionalTrackingParams: String? = null,

    @Expose @SerializedName("initial_search_query") private var searchKeyword: String? = null,

    @Expose @SerializedName("theme_context") private var themeContext: String? = null,

    @Expose
    @SerializedName("should_retain_filters_info") private var shouldRetainFiltersInfo: Boolean? = null
) : java.io.Serializable
