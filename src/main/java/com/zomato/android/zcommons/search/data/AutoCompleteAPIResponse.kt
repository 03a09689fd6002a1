/*
 * Wraps the autocomplete response, with Gson mapping the "search_auto_complete_data" key to a
 * private SearchAutoCompleteData.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AutoCompleteAPIResponse(@SerializedName("search_auto_complete_data") @Expose private val searchAutoCompleteData: SearchAutoCompleteData? = null) : Serializable
